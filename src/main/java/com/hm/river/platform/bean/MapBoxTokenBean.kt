/*
 * Gson maps the JSON "data" field to mapToken, alongside msg and msgCode.
 */
package com.hm.river.platform.bean

import com.google.gson.annotations.SerializedName

data class MapBoxTokenBean (@SerializedName("data") var mapToken: String,
                            var msg: String,
                            var msgCode: Int)
