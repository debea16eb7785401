// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CameraOptions (the SDK is not served here):
// the camera values to change; a value left null keeps the map's current one.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CameraOptions {
    private final Point center;
    private final Double zoom;
    private final Double bearing;

    private CameraOptions(Builder builder) {
        this.center = builder.center;
        this.zoom = builder.zoom;
        this.bearing = builder.bearing;
    }

    public Point getCenter() {
        return center;
    }

    public Double getZoom() {
        return zoom;
    }

    public Double getBearing() {
        return bearing;
    }

    @Override
    public String toString() {
        return "[center: " + (center == null ? null : center.toJson()) + ", zoom: " + zoom + ", bearing: " + bearing + "]";
    }

    public static final class Builder {
        private Point center;
        private Double zoom;
        private Double bearing;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(Double bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(this);
        }
    }
}
