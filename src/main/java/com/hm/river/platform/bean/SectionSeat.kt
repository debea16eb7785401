/*
 * Immutable record for one section: area, basin and river codes, numeric sizes, Start and End
 * markers, and nested SectionSeatX entries; equality compares every field.
 */
package com.hm.river.platform.bean

data class SectionSeat(
    val areaCode: String,
    val areaName: String,
    val basinCode: String,
    val basinName: String,
    val code: String,
    val end: End,
    val idx: Int,
    val key: Int,
    val lakeArea: Double,
    val length: Double,
    val level: Int,
    val name: String,
    val pcode: String,
    val responsibility: String,
    val riverCode: String,
    val riverName: String,
    val sectionSeats: List<SectionSeatX>,
    val start: Start,
    val waterType: Int
)
