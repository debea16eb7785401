package com.hm.river.platform.bean

import java.io.Serializable

/**
 *lat 纬度
 *lng 经度
 */
data class Point(val lat: Double, val lng: Double, val title: String) : Serializable
