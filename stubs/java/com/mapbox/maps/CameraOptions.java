// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CameraOptions (the SDK is not served here):
// the camera values to change; a value left null keeps the map's current one.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraOptions {
    private final Point center;

    private CameraOptions(Builder builder) {
        this.center = builder.center;
    }

    public Point getCenter() {
        return center;
    }

    public static final class Builder {
        private Point center;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }
}
