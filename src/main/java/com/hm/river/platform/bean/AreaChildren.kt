/*
 * Describes one area entry with its code, short and full names, and a mutable isSele flag.
 */
package com.hm.river.platform.bean

data class AreaChildren(
    var code: String,
    var isSele: Boolean,
    var fullName: String,
    var name: String
)
