package com.hm.river.platform.bean

/**
 * 地址信息
 */
data class AddressComponent(
    var address: String, //地址
    var address_distance: Int,
    var address_position: String, //地址位置
    var city: String, //市
    var city_code: String,
    var county: String, //县/区
    var county_code: String,
    var nation: String, //国家
    var poi: String, //兴趣点
    var poi_distance: Int,
    var poi_position: String,
    var province: String, //省
    var province_code: String,
    var road: String, //街道
    var road_distance: Int
)
