package com.hm.river.platform.bean

/**
 * @description : 问题详情
 */
data class ProblemDetailBean(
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
    val handleRecordsViews: List<HandleRecordsView>,
    val id: String,
    val idx: Int,
    val lsPics: List<LsPic>,
    val point: Point,
    val riverCode: String,
    val riverName: String,
    val sourceType: String,
    val status: Int,
    val statusText: String,
    val subcategoryName: String,
    val type: String
)
