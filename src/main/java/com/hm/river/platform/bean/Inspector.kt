/*
 * Immutable record of nine string fields; generated equals, hashCode and copy use every field.
 */
package com.hm.river.platform.bean

data class Inspector(
    val duty: String,
    val name: String,
    val displayName: String,
    val orgCode: String,
    val orgName: String,
    val person: String,
    val seatCode: String,
    val seatName: String,
    val username: String
)
