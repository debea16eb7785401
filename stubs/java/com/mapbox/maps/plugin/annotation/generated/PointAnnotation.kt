// Stand-in for the Mapbox Maps SDK's PointAnnotation (com.mapbox.maps.plugin.annotation.generated;
// the SDK is not served here): one point annotation, with its position, icon and JSON data.
// Property changes reach the map only through PointAnnotationManager.update.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point

class PointAnnotation internal constructor(
    val id: Long,
    var point: Point,
    var iconImageBitmap: Bitmap?,
    var data: JsonElement?,
) {
    var isSelected: Boolean = false
        internal set

    override fun toString(): String =
        "PointAnnotation(id=$id, point=${point.toJson()}, selected=$isSelected, data=$data)"
}
