package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Same fields as Photo; Serializable so it can go through Java serialization.
 */
data class LsPic(
        val fileTag: String,
        val fullFilename: String,
        val origiName: String,
        val thumbnail: String
) : Serializable
