/*
 * Holds a token with msg and msgCode; Gson maps the JSON key data onto tianTuToken.
 */
package com.hm.river.platform.bean

import com.google.gson.annotations.SerializedName

data class TianTuTokenBean(
    @SerializedName("data")
    var tianTuToken: String,
    var msg: String,
    var msgCode: Int
)
