// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CameraState (the SDK is not served here): where
// the camera of a MapboxMap stands now.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraState {
    private final Point center;
    private final double zoom;
    private final double bearing;

    CameraState(Point center, double zoom, double bearing) {
        this.center = center;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public Point getCenter() {
        return center;
    }

    public double getZoom() {
        return zoom;
    }

    public double getBearing() {
        return bearing;
    }

    @Override
    public String toString() {
        return "[center: " + center.toJson() + ", zoom: " + zoom + ", bearing: " + bearing + "]";
    }
}
