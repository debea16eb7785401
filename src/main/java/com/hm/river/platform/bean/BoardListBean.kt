/*
 * Immutable record pairing text codes and names with numeric grade, level and status values and
 * nested location, seat and photo objects.
 */
package com.hm.river.platform.bean

/**
 * As a data class, equality, hashing and copy cover every field; none is nullable, so each value
 * must be supplied.
 */
data class BoardListBean(
        val basinCode: String,
        val basinName: String,
        val areaCode: String,
        val areaName: String,
        val closePhoto: ClosePhoto,
        val grade: Int,
        val gradeText: String,
        val id: String,
        val level: Int,
        val levelText: String,
        val location: BLocation,
        val responsibleOrg: String,
        val responsibleAreaCode: String,
        val responsibleAreaName: String,
        val riverCode: String,
        val riverName: String,
        val sectionCode: String,
        val sectionName: String,
        val sectionSeat: SectionSeat,
        val sn: String,
        val telephone: String,
        val title: String,
        val visionPhoto: VisionPhoto,
        val editTime: String,
        val statu:Int
)
