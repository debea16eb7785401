/*
 * Pairs an address text with its Loc; both types are Serializable.
 */
package com.hm.river.platform.bean

import java.io.Serializable

data class LocationSup(
    val address: String,
    val loc: Loc
) : Serializable
