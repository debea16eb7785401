/*
 * Holds one user's account, area, duty and contact fields, plus their avatar and a list of Seat
 * entries.
 */
package com.hm.river.platform.bean

data class UserBean(
    val areaCode: String,
    val areaName: String,
    val duty: String,
    val bindMobile: Int,
    val id: String,
    val mobile: String,
    val name: String,
    val person: String,
    val seats: List<Seat>,
    val updatePwd: Boolean,
    val username: String,
    val avatar:String
)
