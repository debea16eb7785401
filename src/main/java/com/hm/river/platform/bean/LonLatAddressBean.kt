/*
 * Mutable response wrapper: a status and message around one LonLatResult.
 */
package com.hm.river.platform.bean

data class LonLatAddressBean(
    var msg: String,
    var result: LonLatResult,
    var status: String
)
