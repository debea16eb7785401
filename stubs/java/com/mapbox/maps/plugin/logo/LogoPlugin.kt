// Stand-in for the Mapbox Maps SDK's logo plugin (com.mapbox.maps.plugin.logo; the SDK is not served
// here): the settings the app changes, kept as set; nothing is drawn.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

data class LogoSettings(var enabled: Boolean = true)

class LogoPlugin : MapPlugin {
    private var settings = LogoSettings()

    fun updateSettings(block: LogoSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }
}

val MapView.logo: LogoPlugin
    get() = getPlugin(LogoPlugin::class.java)
