/*
 * Pairs a message string with an integer mode, serializable through java.io.Serializable.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class PwdExpireBean(
    /*提示语*/
    val message: String,
    /*提示类型*/
    val mode: Int
) : Serializable
