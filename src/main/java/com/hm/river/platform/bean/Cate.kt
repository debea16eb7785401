/*
 * Pairs a read-only name with a type string.
 */
package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization.
 */
data class Cate(
    val name: String,
    val type: String
) : Serializable
