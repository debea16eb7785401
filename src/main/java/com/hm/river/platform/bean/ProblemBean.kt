/*
 * Holds code, pcode, id, name and an integer type, plus a list of children.
 */
package com.hm.river.platform.bean

data class ProblemBean(
        val children: List<Children>,
        val code: String,
        val id: String,
        val name: String,
        val pcode: String,
        val type: Int
) {
}
