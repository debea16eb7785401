/*
 * Holds one record as mutable properties; created and pubdate stay plain strings, while play, size
 * and type stay Int.
 */
package com.hm.river.platform.bean

/**
 * Every list except covers is List<Any>, so its elements need casting before use.
 */
data class ThridLinkBean(
    var areas: List<Any>,
    var attachments: List<Any>,
    var brief: String,
    var classroomType: Int,
    var covers: List<Cover>,
    var created: String,
    var creator: String,
    var creatorName: String,
    var deptCodes: List<Any>,
    var folderId: String,
    var folderName: String,
    var id: String,
    var issuingAgency: String,
    var labels: List<Any>,
    var name: String,
    var outerChain: String,
    var play: Int,
    var pubdate: String,
    var roleCodes: List<Any>,
    var size: Int,
    var status: String,
    var type: Int,
    var users: List<Any>
)
