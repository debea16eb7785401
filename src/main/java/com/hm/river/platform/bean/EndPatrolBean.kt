/*
 * Pairs a text message with an integer code as one immutable value.
 */
package com.hm.river.platform.bean

data class EndPatrolBean(
    val msg: String,
    val msgCode: Int
)
