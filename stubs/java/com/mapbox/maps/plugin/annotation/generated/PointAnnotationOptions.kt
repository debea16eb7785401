// Stand-in for the Mapbox Maps SDK's PointAnnotationOptions (com.mapbox.maps.plugin.annotation
// .generated; the SDK is not served here): what a PointAnnotationManager creates an annotation from.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var data: JsonElement? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }

    fun withIconImage(iconImage: Bitmap): PointAnnotationOptions = apply { this.iconImageBitmap = iconImage }

    fun withData(data: JsonElement): PointAnnotationOptions = apply { this.data = data }
}
