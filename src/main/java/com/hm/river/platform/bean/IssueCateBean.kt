/*
 * Entry with code, name and pcode; isSele alone is mutable, and changing it changes equals and
 * hashCode results.
 */
package com.hm.river.platform.bean

data class IssueCateBean(
    val code: String,
    val name: String,
    val pcode: String,
    var isSele:Boolean
)
