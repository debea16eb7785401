/*
 * Wraps one title string; each SectionSeat holds one as its start.
 */
package com.hm.river.platform.bean

data class Start(
    val title: String
)
