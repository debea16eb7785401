/*
 * Describes a tree node whose children list nests further nodes of this same type, to any depth.
 */
package com.hm.river.platform.bean

data class Children(
    val children: List<Children>,
    val code: String,
    val id: String,
    val name: String,
    val pcode: String,
    val type: Int
)
