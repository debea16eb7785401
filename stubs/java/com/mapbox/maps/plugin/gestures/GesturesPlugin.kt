// Stand-in for the Mapbox Maps SDK's gestures plugin (com.mapbox.maps.plugin.gestures; the SDK is
// not served here). Touches on the MapView go through the served Mapbox gestures library
// (AndroidGesturesManager): a one-finger drag tells the move listeners and, unless one of them
// consumes the move, pans the camera with the finger; a tap goes to the annotation managers.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import java.util.concurrent.CopyOnWriteArrayList

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returns true when the listener handles the move itself, so the camera does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin(private val mapView: MapView) : MapPlugin {
    // copy-on-write: a listener may remove itself while the listeners are being told
    private val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    private val gesturesManager = AndroidGesturesManager(mapView.context)

    init {
        gesturesManager.setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
            override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                moveListeners.forEach { it.onMoveBegin(detector) }
                return true
            }

            override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                var consumed = false
                moveListeners.forEach { if (it.onMove(detector)) consumed = true }
                if (!consumed) panBy(distanceX.toDouble(), distanceY.toDouble())
                return true
            }

            override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                moveListeners.forEach { it.onMoveEnd(detector) }
            }
        })
        gesturesManager.setStandardGestureListener(object : StandardGestureDetector.SimpleStandardOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean =
                mapView.getPlugin(AnnotationPlugin::class.java).click(ScreenCoordinate(e.x.toDouble(), e.y.toDouble()))
        })
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        moveListeners.remove(listener)
    }

    fun onTouchEvent(event: MotionEvent): Boolean = gesturesManager.onTouchEvent(event)

    override fun cleanup() {
        moveListeners.clear()
    }

    /** The finger moved by (-distanceX, -distanceY): the point under it stays under it. */
    private fun panBy(distanceX: Double, distanceY: Double) {
        val map = mapView.getMapboxMap()
        val center = map.coordinateForPixel(ScreenCoordinate(mapView.width / 2.0 + distanceX, mapView.height / 2.0 + distanceY))
        map.setCamera(CameraOptions.Builder().center(center).build())
    }
}

val MapView.gestures: GesturesPlugin
    get() = getPlugin(GesturesPlugin::class.java)
