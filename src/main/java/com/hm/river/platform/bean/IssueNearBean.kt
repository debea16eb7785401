/*
 * Immutable record of one issue's text, numbers, picture and record lists and point, marked
 * Serializable for Java object serialization.
 */
package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Serializing succeeds only if point, each list and every list element are serializable; with no
 * serialVersionUID, the stream id comes from the class's shape.
 */
data class IssueNearBean(
    val areaCode: String,
    val areaName: String,
    val attachments: List<Attachment>,
    val cateName: String,
    val content: String,
    val createTime: String,
    val creator: String,
    val csPics: List<CsPic>,
    val discovererName: String,
    val discoveryTime: String,
    val duration: Int,
    val handleRecordsViews: List<HandleRecordsView>,
    val id: String,
    val idx: Int,
    val lsPics: List<LsPic>,
    val mileage: Int,
    val point: Point,
    val riverCode: String,
    val riverName: String,
    val riverType: Int,
    val riverTypeText: String,
    val sourceType: String,
    val status: Int,
    val statusText: String,
    val subcategoryName: String,
    val type: String
):Serializable
