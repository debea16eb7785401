/*
 * Describes one attached file; implementing Serializable lets it pass through Java serialization.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class Attachment(
        val fileTag: String,
        val fullFilename: String,
        val origiName: String,
        val thumbnail: String
        ):Serializable
