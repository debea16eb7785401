/*
 * Describes one file with read-only fields; size is a String, not a number.
 */
package com.hm.river.platform.bean

data class UpLoadFileBean(
    val fileTag: String,
    val fullFilename: String,
    val origiName: String,
    val thumbnail: String,
    val extension: String,
    val size: String
)
