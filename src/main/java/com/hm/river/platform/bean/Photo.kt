package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Same shape as LsPic, but the two types are not interchangeable.
 */
data class Photo(
        val fileTag: String,
        val fullFilename: String,
        val origiName: String,
        val thumbnail: String
) : Serializable
