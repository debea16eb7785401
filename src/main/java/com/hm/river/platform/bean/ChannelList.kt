/*
 * Describes one entry by the codes and names of its area, river, seat, section and basin, with a
 * selection flag; all properties are mutable.
 */
package com.hm.river.platform.bean

import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance is possible; seatType starts at 1,
 * waterType at -1 and sele at false.
 */
data class ChannelList(
    var areaCode: String = "",
    var areaName: String = "",
    var riverCode: String = "",
    var riverName: String = "",
    var seatCode: String = "",
    var seatName: String = "",
    var seatType: Int = 1,
    var sectionCode: String = "",
    var sectionName: String = "",
    var waterType: Int = -1,
    var basinCode: String = "",
    var basinName: String = "",
    var sele: Boolean = false
) : Serializable
