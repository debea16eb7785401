/*
 * Pairs a message text with an integer message code; both are fixed once constructed.
 */
package com.hm.river.platform.bean

data class HttpGenBean(val msg: String, val msgCode: Int)
