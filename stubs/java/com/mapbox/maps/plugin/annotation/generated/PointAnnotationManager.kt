// Stand-in for the Mapbox Maps SDK's PointAnnotationManager and its click listener
// (com.mapbox.maps.plugin.annotation.generated; the SDK is not served here). The manager keeps its
// annotations and, per annotation, what the map shows (position and icon size, as of create or the
// last update); a tap on the MapView that falls on a shown icon goes to the click listeners in the
// order they were added until one returns true.
package com.mapbox.maps.plugin.annotation.generated

import android.util.Log
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import kotlin.math.abs

fun interface OnPointAnnotationClickListener {
    /** Returns true when the click is consumed, so no later listener gets it. */
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

class PointAnnotationManager internal constructor(private val mapView: MapView) {
    private class Shown(val point: Point, val width: Int, val height: Int)

    private var nextId = 0L
    private val active = mutableListOf<PointAnnotation>()
    private val shown = HashMap<Long, Shown>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()

    fun create(options: List<PointAnnotationOptions>): List<PointAnnotation> {
        val created = options.map { option ->
            val point = requireNotNull(option.point) { "PointAnnotationOptions need a point" }
            PointAnnotation(nextId++, point, option.iconImageBitmap, option.data)
        }
        created.forEach {
            active.add(it)
            show(it)
        }
        return created
    }

    /** Shows an annotation's current position and icon on the map. */
    fun update(annotation: PointAnnotation) {
        if (!isActive(annotation, "update")) return
        show(annotation)
    }

    /** Marks the annotation selected and every other one of this manager not selected. */
    fun selectAnnotation(annotation: PointAnnotation) {
        if (!isActive(annotation, "select")) return
        active.forEach { it.isSelected = it === annotation }
    }

    fun addClickListener(listener: OnPointAnnotationClickListener): Boolean = clickListeners.add(listener)

    fun deleteAll() {
        active.clear()
        shown.clear()
    }

    internal fun click(pixel: ScreenCoordinate): Boolean {
        val map = mapView.getMapboxMap()
        val density = mapView.resources.displayMetrics.density
        // the icon last drawn lies on top, so it is asked first
        val hit = active.asReversed().firstOrNull { annotation ->
            val on = shown[annotation.id] ?: return@firstOrNull false
            val at = map.pixelForCoordinate(on.point)
            val halfWidth = (if (on.width > 0) on.width else (DEFAULT_ICON_DP * density).toInt()) / 2.0
            val halfHeight = (if (on.height > 0) on.height else (DEFAULT_ICON_DP * density).toInt()) / 2.0
            abs(at.x - pixel.x) <= halfWidth && abs(at.y - pixel.y) <= halfHeight
        } ?: return false
        return clickListeners.toList().any { it.onAnnotationClick(hit) }
    }

    internal fun cleanup() {
        deleteAll()
        clickListeners.clear()
    }

    private fun show(annotation: PointAnnotation) {
        val icon = annotation.iconImageBitmap
        shown[annotation.id] = Shown(annotation.point, icon?.width ?: 0, icon?.height ?: 0)
    }

    private fun isActive(annotation: PointAnnotation, action: String): Boolean {
        if (active.any { it === annotation }) return true
        Log.w(TAG, "cannot $action annotation ${annotation.id}: it is not an active annotation of this manager")
        return false
    }

    private companion object {
        const val TAG = "PointAnnotationManager"
        /** Tap target, in dp, of an annotation without an icon. */
        const val DEFAULT_ICON_DP = 24
    }
}

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager =
    PointAnnotationManager(mapView).also { register(it) }
