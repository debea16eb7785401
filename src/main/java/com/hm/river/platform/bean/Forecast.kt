/*
 * Holds one forecast entry as six mutable strings, including date, high, low and type.
 */
package com.hm.river.platform.bean

data class Forecast(var date: String,

                    var fengli: String,

                    var fengxiang: String,

                    var high: String,

                    var low: String,

                    var type: String
)
