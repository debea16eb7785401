// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CameraBoundsOptions (the SDK is not served
// here): the box the camera centre must stay in and the zoom range it may use; null means no limit.
package com.mapbox.maps;

public final class CameraBoundsOptions {
    private final CoordinateBounds bounds;
    private final Double minZoom;
    private final Double maxZoom;

    private CameraBoundsOptions(Builder builder) {
        this.bounds = builder.bounds;
        this.minZoom = builder.minZoom;
        this.maxZoom = builder.maxZoom;
    }

    public CoordinateBounds getBounds() {
        return bounds;
    }

    public Double getMinZoom() {
        return minZoom;
    }

    public Double getMaxZoom() {
        return maxZoom;
    }

    public static final class Builder {
        private CoordinateBounds bounds;
        private Double minZoom;
        private Double maxZoom;

        public Builder bounds(CoordinateBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Builder minZoom(Double minZoom) {
            this.minZoom = minZoom;
            return this;
        }

        public Builder maxZoom(Double maxZoom) {
            this.maxZoom = maxZoom;
            return this;
        }

        public CameraBoundsOptions build() {
            if (minZoom != null && maxZoom != null && minZoom > maxZoom) {
                throw new IllegalArgumentException("minZoom " + minZoom + " is above maxZoom " + maxZoom);
            }
            return new CameraBoundsOptions(this);
        }
    }
}
