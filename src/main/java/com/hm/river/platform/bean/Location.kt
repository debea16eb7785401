package com.hm.river.platform.bean

/**
 * A point by latitude and longitude, as Tianditu and the location screens hand it on.
 */
data class Location(
    val lat: Double,
    val lon: Double
)
