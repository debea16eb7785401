/*
 * Name and type pair; Serializable, and both String fields serialize too.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class Subcategory(
    val name: String,
    val type: String
):Serializable
