/*
 * Bundles four string fields and implements Serializable, so instances can go through Java
 * serialization.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class CsPic(
    val fileTag: String,
    val fullFilename: String,
    val origiName: String,
    val thumbnail: String
):Serializable
