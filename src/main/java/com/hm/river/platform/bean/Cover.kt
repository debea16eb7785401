/*
 * Keeps a filename and an integer size in var fields, which can be reassigned after construction.
 */
package com.hm.river.platform.bean

data class Cover(
    var fullFilename: String,
    var size: Int
)
