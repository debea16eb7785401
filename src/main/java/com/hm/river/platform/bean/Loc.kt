/*
 * Serializable latitude and longitude pair, held as doubles.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class Loc(
    val lat: Double,
    val lng: Double
): Serializable
