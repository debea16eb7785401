/*
 * Holds one river patrol record as an immutable value: area, basin, river and section codes with
 * names, timing, mileage, problem counts, and nested lists of attachments, journals, solved issues
 * and propaganda.
 */
package com.hm.river.platform.bean

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property, and since
 * none are nullable, each value must be supplied when constructing.
 */
data class RiverPatrolBean(
val across: Int,
val address: String,
val areaCode: String,
val areaName: String,
val attachments: List<Attachment>,
val chief: Chief,
val client: String,
val clientVersion: Int,
val duration: Int,
val entourage: String,
val finishTime: String,
val id: String,
val inspectType: String,
val inspectUser: InspectUser,
val inspector: Inspector,
val issueSolveds: List<IssueSolved>,
val journalCount: Int,
val journals: List<Journal>,
val level: Int,
val mileage: Double,
val mobileInfo: String,
val problem: Int,
val problemSolved: Int,
val promotionLinkUrl: String,
val propaganda: List<Propaganda>,
val publicity: List<Any>,
val basinCode: String,
val basinName: String,
val riverCode: String,
val riverName: String,
val sectionCode: String,
val sectionName: String,
val sourceType: String,
val startTime: String,
val status: String,
val title: String,
val trid: Long,
val waterType: Int,
val weather: String
)
