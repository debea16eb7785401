// Stand-in for the Mapbox Maps SDK's annotation plugin (com.mapbox.maps.plugin.annotation; the SDK is
// not served here): the annotation managers made for one MapView, which a tap on the map asks,
// newest manager first, for the annotation under the finger.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager

class AnnotationPlugin(internal val mapView: MapView) : MapPlugin {
    private val managers = mutableListOf<PointAnnotationManager>()

    internal fun register(manager: PointAnnotationManager) {
        managers.add(manager)
    }

    /** Offers a tap to the managers, newest first; true once a click listener has consumed it. */
    internal fun click(pixel: ScreenCoordinate): Boolean =
        managers.asReversed().toList().any { it.click(pixel) }

    override fun cleanup() {
        managers.forEach { it.cleanup() }
        managers.clear()
    }
}

val MapView.annotations: AnnotationPlugin
    get() = getPlugin(AnnotationPlugin::class.java)
