/*
 * Holds one journal entry with the same seventeen read-only properties, names and types as
 * IssueSolved, though the two remain separate, non-interchangeable types.
 */
package com.hm.river.platform.bean

data class Journal(
    val address: String,
    val attachments: List<Attachment>,
    val cate: Cate,
    val content: String,
    val csPics: List<CsPic>,
    val discoverer: String,
    val discovererName: String,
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
