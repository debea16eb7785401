/*
 * Holds an HTTP error's message, numeric code and field details.
 */
package com.hm.river.mylibrary.bean

data class HttpErrorBean(
    val msg: String,
    val msgCode: Int,
    val field: String,
    val filedName: String
) {
}
