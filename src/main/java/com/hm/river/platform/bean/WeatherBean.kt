/*
 * Gson maps the JSON key "data" onto weatherData, which sits beside desc and status.
 */
package com.hm.river.platform.bean

import com.google.gson.annotations.SerializedName

data class WeatherBean(
    @SerializedName("data")
    var weatherData: WeatherData,
    var desc: String,
    var status: Int
)
