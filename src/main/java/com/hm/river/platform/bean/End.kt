/*
 * Wraps a single immutable title string in a data class.
 */
package com.hm.river.platform.bean

data class End(
    val title: String
)
