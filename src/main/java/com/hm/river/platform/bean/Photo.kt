package com.hm.river.platform.bean

/**
 * Same shape as LsPic but not Serializable, so the two are not interchangeable.
 */
data class Photo(
        val fileTag: String,
        val fullFilename: String,
        val origiName: String,
        val thumbnail: String
)
