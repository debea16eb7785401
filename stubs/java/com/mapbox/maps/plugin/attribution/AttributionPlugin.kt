// Stand-in for the Mapbox Maps SDK's attribution plugin (com.mapbox.maps.plugin.attribution; the SDK
// is not served here): the settings the app changes, kept as set; nothing is drawn.
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

data class AttributionSettings(var enabled: Boolean = true)

class AttributionPlugin : MapPlugin {
    private var settings = AttributionSettings()

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }
}

val MapView.attribution: AttributionPlugin
    get() = getPlugin(AttributionPlugin::class.java)
