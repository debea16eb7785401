/*
 * Pairs a message with a status that is typed as a string rather than a number.
 */
package com.hm.river.platform.bean

data class FeedBackBean(
    val message: String,
    val status: String
)
