// Stand-in for the Mapbox Maps SDK's scale bar plugin (com.mapbox.maps.plugin.scalebar; the SDK is
// not served here): whether the scale bar is shown, kept as set; nothing is drawn.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

class ScaleBarPlugin : MapPlugin {
    var enabled: Boolean = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = getPlugin(ScaleBarPlugin::class.java)
