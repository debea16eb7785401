/*
 * Groups one inspection's details into a Kotlin data class, so equals, hashCode, toString and copy
 * are generated from these constructor properties; it nests a Chief and an InspectUser.
 */
package com.hm.river.platform.bean

/**
 * Only riverCode is a var that can be reassigned after construction; the three List<Any> fields
 * hold untyped elements that callers must cast.
 */
data class InspectDetail(
    val across: Int,
    val areaCode: String,
    val areaName: String,
    val chief: Chief,
    val clientVersion: Int,
    val createTime: String,
    val creator: String,
    val duration: Int,
    val durationStr: String,
    val editTime: String,
    val editor: String,
    val id: String,
    val inspectType: Int,
    val inspectUser: InspectUser,
    val issueSolveds: List<Any>,
    val journalCount: Int,
    val journals: List<Any>,
    val issues: List<Any>,
    val level: Int,
    val mileage: Double,
    val problem: Int,
    val problemSolved: Int,
    val basinCode: String,
    val basinName: String,
    var riverCode: String,
    val riverName: String,
    val sectionCode: String,
    val sectionName: String,
    val sourceType: Int,
    val startTime: String,
    val status: String,
    val trid: Long,
    val waterType: Int
)
