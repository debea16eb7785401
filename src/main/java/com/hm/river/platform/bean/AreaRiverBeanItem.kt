/*
 * Holds one river or lake record: its area, basin, extent, goals, overview and problem text. Every
 * property is mutable in a Kotlin data class.
 */
package com.hm.river.platform.bean

/**
 * Every property, isSele included, takes part in the generated equals and hashCode, so changing
 * any of them changes how the item compares and hashes.
 */
data class AreaRiverBeanItem(
        var areaCode: String,
        var areaName: String,
        var basinCode: String,
        var basinName: String,
        var code: String,
        var end: End,
        //河道自身目标
        var governanceGoals: String,
        var id: String,
        var idx: Int,
        var key: Int,
        var lakeArea: Double,
        var length: Double,
        var level: Int,
        var name: String,
        //概述
        var overview: String,
        var pcode: String,
        //问题
        var problem: String,
        //责任单位名称
        var responsibility: String,
        var riverCode: String,
        var riverName: String,
        var start: Start,
        //湖库情况概述
        var summary: String,
        //河湖类型代码
        var waterType: Int,
        var waterside: Int,
        var isSele:Boolean
)
