// Stand-in for the Mapbox Maps SDK's compass plugin (com.mapbox.maps.plugin.compass; the SDK is not
// served here): whether the compass is shown, kept as set; nothing is drawn.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

class CompassPlugin : MapPlugin {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = getPlugin(CompassPlugin::class.java)
