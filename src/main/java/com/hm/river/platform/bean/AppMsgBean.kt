/*
 * Holds an app message for Gson, where the message text is read from the JSON key "data".
 */
package com.hm.river.platform.bean

import com.google.gson.annotations.SerializedName

data class AppMsgBean(
    @SerializedName("data")
    var msg: String,
    var msgCode: Int
)
