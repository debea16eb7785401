/*
 * Holds a billboard request as a mutable bean whose properties all start at empty text, zero, null
 * or an empty list, so it can be made empty and filled field by field.
 */
package com.hm.river.platform.bean.request

import com.hm.river.platform.bean.ClosePhoto
import com.hm.river.platform.bean.VisionPhoto
import java.io.File

class FindBroadReq {
    var billboardId: String = ""
    var inspectionId: String = ""
    var type: Int = 0
    var visionPhoto: VisionPhoto? = null
    var closePhoto: ClosePhoto? = null
    var title: String = ""
    var sn: String = ""
    var basinCode: String = ""
    var basinName: String = ""
    var riverCode: String = ""
    var riverName: String = ""
    var sectionCode: String = ""
    var sectionName: String = ""
    var areaCode: String = ""
    var areaName: String = ""
    var seatCode: String = ""
    var seatName: String = ""
    var grade: String = ""
    var level: Int = 0
    /**
     * Stays null until set, while location always starts as a point at 0.0, 0.0 with an empty
     * title.
     */
    var subcategory: IssueCate? = null
    var location:BroadPoint = BroadPoint()
    var responsibleOrg: String = ""
    var responsibleAreaCode: String = ""
    var responsibleAreaName: String = ""
    var problem: Int = 0
    var content: String = ""
    var telephone: String = ""
    /**
     * Both file lists default to empty ArrayLists typed as read-only List, so assign a new list
     * instead of adding.
     */
    var imgCloseMap: List<File> = ArrayList()
    var imgVisMap: List<File> = ArrayList()

    data class IssueCate(
        var code: String,
        var name: String,
        var pcode: String
    )
    class BroadPoint {
        var lat: Double = 0.0
        var lng: Double = 0.0
        var title: String = ""
    }
}
