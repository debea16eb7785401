/*
 * Holds a version code, description, file URL and force-update flag, and implements
 * java.io.Serializable.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class VersionBean(
    val description: String,
    val fileUrl: String,
    val forceUpdate: Boolean,
    val versionCode: Int
) : Serializable
