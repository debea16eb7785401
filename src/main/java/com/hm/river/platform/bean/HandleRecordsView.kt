/*
 * Carries one handling record of an issue and task, with its attached documents and photos, in
 * Java-serializable form.
 */
package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Only handlerName is mutable and defaults to empty, so it can be filled in after construction.
 */
data class HandleRecordsView(
    val content: String, val createTime: String,
    val documents: List<Document>, val handler: String,
    var handlerName: String = "",
    val handlerSeatCode: String,
    val handlerSeatName: String, val handlerUsername: String, val id: String,
    val issueId: String, val photos: List<Photo>, val taskId: String
) : Serializable
