/*
 * Groups seven immutable string fields into one value with generated equality, hashCode and copy.
 */
package com.hm.river.platform.bean

data class Chief(
    val duty: String,
    val name: String,
    val displayName: String,
    val person: String,
    val seatCode: String,
    val seatName: String,
    val username: String
)
