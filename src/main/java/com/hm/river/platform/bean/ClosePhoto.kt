/*
 * Carries four immutable string fields, with size kept as text rather than as a number.
 */
package com.hm.river.platform.bean

data class ClosePhoto(
    val fullFilename: String,
    val origiName: String,
    val size: String,
    val thumbnail: String
)
