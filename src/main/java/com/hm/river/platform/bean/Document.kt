package com.hm.river.platform.bean

/**
 * It has the same fields as CsPic but is not Serializable, so they are not interchangeable.
 */
data class Document(
    val fileTag: String,
    val fullFilename: String,
    val origiName: String,
    val thumbnail: String
)
