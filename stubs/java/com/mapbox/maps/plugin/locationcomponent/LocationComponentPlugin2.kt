// Stand-in for the Mapbox Maps SDK's location component plugin (com.mapbox.maps.plugin
// .locationcomponent; the SDK is not served here). While enabled and the map view is started, it
// takes fixes from the served Mapbox core LocationEngine (LocationEngineProvider, which hands on to
// Android's LocationManager) and moves the puck (the user's position and bearing) to each fix. The
// puck is not drawn.
package com.mapbox.maps.plugin.locationcomponent

import android.os.Looper
import android.util.Log
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

class LocationComponentPlugin2(private val mapView: MapView) : MapPlugin {
    private var settings = LocationComponentSettings()
    private var started = false
    private var engine: LocationEngine? = null

    /** Where the puck stands: the last fix received while enabled, or null before any. */
    var puckPosition: Point? = null
        private set

    /** The bearing of the last fix that had one, in degrees. */
    var puckBearing: Double? = null
        private set

    private val callback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            val location = result?.lastLocation ?: return
            if (engine == null) return
            puckPosition = Point.fromLngLat(location.longitude, location.latitude)
            if (location.hasBearing()) puckBearing = location.bearing.toDouble()
        }

        override fun onFailure(exception: Exception) {
            Log.w(TAG, "no location for the puck: ${exception.message}")
        }
    }

    fun getSettings(): LocationComponentSettings = settings.copy()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings = settings.copy().apply(block)
        follow()
    }

    override fun onStart() {
        started = true
        follow()
    }

    override fun onStop() {
        started = false
        follow()
    }

    override fun cleanup() {
        started = false
        settings = settings.copy(enabled = false)
        follow()
    }

    /** Starts or stops the location updates so that they run exactly while enabled and started. */
    private fun follow() {
        val wanted = settings.enabled && started
        val running = engine
        if (wanted && running == null) {
            val newEngine = LocationEngineProvider.getBestLocationEngine(mapView.context)
            val request = LocationEngineRequest.Builder(UPDATE_INTERVAL_MS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build()
            try {
                engine = newEngine
                newEngine.requestLocationUpdates(request, callback, Looper.getMainLooper())
                newEngine.getLastLocation(callback)
            } catch (e: SecurityException) {
                engine = null
                Log.w(TAG, "location permission missing, the puck stays where it was: ${e.message}")
            }
        } else if (!wanted && running != null) {
            engine = null
            running.removeLocationUpdates(callback)
        }
    }

    private companion object {
        const val TAG = "LocationComponent"
        const val UPDATE_INTERVAL_MS = 1000L
    }
}

val MapView.location2: LocationComponentPlugin2
    get() = getPlugin(LocationComponentPlugin2::class.java)

val MapView.locationComponent2: LocationComponentPlugin2
    get() = getPlugin(LocationComponentPlugin2::class.java)
