// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.ScreenCoordinate (the SDK is not served here):
// a position on the map view, in pixels from its top-left corner.
package com.mapbox.maps;

public final class ScreenCoordinate {
    private final double x;
    private final double y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
