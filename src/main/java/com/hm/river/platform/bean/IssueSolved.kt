/*
 * Carries one reported issue as read-only values: its place, time, finder, category, pictures,
 * attachments and status.
 */
package com.hm.river.platform.bean

/**
 * As a data class, equality and copy cover all seventeen properties.
 */
data class IssueSolved(
    val address: String,
    val attachments: List<Attachment>,
    val cate: Cate,
    val content: String,
    val csPics: List<CsPic>,
    val discoverer: String,//巡检人员
    val discovererName: String,//巡检人员名字
    val discoveryTime: String,
    val id: String,
    val inspectionId: String,

    val journalId: String,
    val lsPics: List<LsPic>,

    val point: Point,
    val sourceType: String,

    val status: String,
    val subcategory: Subcategory,
    val username: String
)
