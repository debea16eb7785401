// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CameraState (the SDK is not served here): where
// the camera of a MapboxMap stands now.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraState {
    private final Point center;

    CameraState(Point center) {
        this.center = center;
    }

    public Point getCenter() {
        return center;
    }
}
