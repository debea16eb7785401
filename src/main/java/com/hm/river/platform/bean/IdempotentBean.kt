/*
 * Holds a string data payload and an integer message code, both reassignable after construction.
 */
package com.hm.river.platform.bean

data class IdempotentBean(var data: String, var msgCode: Int)
