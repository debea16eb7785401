/*
 * Groups chief and inspector lists under one level and its text label.
 */
package com.hm.river.platform.bean

data class SectionSeatX(
    val chief: List<Chief>,
    val inspector: List<Inspector>,
    val level: Int,
    val levelText: String,
    val sheriff: List<Any>
)
