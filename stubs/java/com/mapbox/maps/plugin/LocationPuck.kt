// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.plugin.LocationPuck / LocationPuck2D (the SDK
// is not served here): how the location component would draw the user's position (icons and a
// zoom-scale expression in style JSON). Kept as set; nothing is drawn.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
) : LocationPuck()
