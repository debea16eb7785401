// Stand-in for the Mapbox Maps SDK's LocationComponentSettings (com.mapbox.maps.plugin
// .locationcomponent.generated; the SDK is not served here): the location component settings the
// app changes.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

data class LocationComponentSettings(
    var enabled: Boolean = false,
    var pulsingEnabled: Boolean = false,
    var locationPuck: LocationPuck = LocationPuck2D(),
)
