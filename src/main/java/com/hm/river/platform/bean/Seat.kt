/*
 * Immutable record tying a seat's code, name, level and type to its area, river and section; org
 * fields may be omitted.
 */
package com.hm.river.platform.bean

data class Seat(
        val areaCode: String,
        val areaName: String,
        val code: String,
        val level: Int,
        val name: String,
        val riverCode: String,
        val riverName: String,
        val sectionCode: String,
        val sectionName: String,
        val type: Int,
        val orgCode: String = "",
        val orgName: String = "",
)
