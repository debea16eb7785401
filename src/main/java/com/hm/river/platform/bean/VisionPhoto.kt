/*
 * Holds a photo's full and original file names, its size as text, and its thumbnail.
 */
package com.hm.river.platform.bean

data class VisionPhoto(
    val fullFilename: String,
    val origiName: String,
    val size: String,
    val thumbnail: String
)
