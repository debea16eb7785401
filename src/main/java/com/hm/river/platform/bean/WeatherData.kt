/*
 * Holds the weather payload: city, wendu, ganmao text, a Forecast list and a Yesterday entry.
 */
package com.hm.river.platform.bean

data class WeatherData(
    var city: String,
    var forecast: List<Forecast>,
    var ganmao: String,
    var wendu: String,
    var yesterday: Yesterday
)
