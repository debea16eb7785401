/*
 * Holds six String fields for one day's weather, referenced by WeatherData.yesterday.
 */
package com.hm.river.platform.bean

data class Yesterday(
    var date: String,
    var fl: String,
    var fx: String,
    var high: String,
    var low: String,
    var type: String
)
