/*
 * Holds one task record in mutable properties with no defaults, so every value must be supplied
 * when it is constructed.
 */
package com.hm.river.platform.bean

/**
 * Equality and hashing cover all sixteen properties. Unlike the other beans, this class is not
 * Serializable.
 */
data class BreadTaskBean (
    var areaCode: String,
    var areaName: String,
    var basinCode: String,
    var basinName: String,
    var billboardId: String,
    var billboardSn: String,
    var deadline: String,
    var id: String,
    var inspectType: Int,
    var level: Int,
    var responsibleAreaCode: String,
    var responsibleAreaName: String,
    var riverCode: String,
    var riverName: String,
    var start: String,
    var status: Int

)
