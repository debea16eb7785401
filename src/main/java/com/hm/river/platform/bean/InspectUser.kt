/*
 * An immutable data class of the inspecting user's identity, organization and seat fields, nested
 * in InspectDetail.
 */
package com.hm.river.platform.bean

data class InspectUser(
    val duty: String,
    val name: String,
    val orgCode: String,
    val orgName: String,
    val person: String,
    val seatCode: String,
    val seatName: String,
    val seatType: Int,
    val username: String
)
