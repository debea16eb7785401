// Stand-in for the Mapbox Maps SDK's location component plugin (com.mapbox.maps.plugin
// .locationcomponent; the SDK is not served here): the settings the app changes, kept as set; the
// puck is not drawn.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

class LocationComponentPlugin2 : MapPlugin {
    private var settings = LocationComponentSettings()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings = settings.copy().apply(block)
    }
}

val MapView.location2: LocationComponentPlugin2
    get() = getPlugin(LocationComponentPlugin2::class.java)

val MapView.locationComponent2: LocationComponentPlugin2
    get() = getPlugin(LocationComponentPlugin2::class.java)
