/*
 * Holds one located point as latitude, longitude and a descriptive title.
 */
package com.hm.river.platform.bean

data class BLocation(
        //纬度
        var lat: Double,
        //经度
        var lng: Double,
        //定位详细信息
        var title: String
        )
