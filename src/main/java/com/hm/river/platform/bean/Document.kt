package com.hm.river.platform.bean

import java.io.Serializable

/**
 * It has the same fields as CsPic, but the two types are not interchangeable.
 */
data class Document(
    val fileTag: String,
    val fullFilename: String,
    val origiName: String,
    val thumbnail: String
) : Serializable
