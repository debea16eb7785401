/*
 * Pairs a description and an id with a list of url strings in one value.
 */
package com.hm.river.platform.bean

data class ConfigurationBean(
    val desc: String,
    val id: String,
    val url: List<String>
)
