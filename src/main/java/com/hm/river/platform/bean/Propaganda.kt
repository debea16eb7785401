/*
 * Holds one file's tag, full and original names, and thumbnail.
 */
package com.hm.river.platform.bean

data class Propaganda(
    val fileTag: String,
    val fullFilename: String,
    val origiName: String,
    val thumbnail: String
)
