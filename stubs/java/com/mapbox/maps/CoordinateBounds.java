// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.CoordinateBounds (the SDK is not served here):
// a south-west / north-east box of coordinates.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

public final class CoordinateBounds {
    private final Point southwest;
    private final Point northeast;

    public CoordinateBounds(Point southwest, Point northeast) {
        if (southwest == null || northeast == null) throw new IllegalArgumentException("both corners are required");
        if (southwest.latitude() > northeast.latitude()) {
            throw new IllegalArgumentException("southwest latitude " + southwest.latitude() + " is north of northeast latitude " + northeast.latitude());
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** The smallest box that holds both points, whichever corners they are. */
    public static CoordinateBounds hull(Point a, Point b) {
        return new CoordinateBounds(
                Point.fromLngLat(Math.min(a.longitude(), b.longitude()), Math.min(a.latitude(), b.latitude())),
                Point.fromLngLat(Math.max(a.longitude(), b.longitude()), Math.max(a.latitude(), b.latitude())));
    }

    /** The point itself when inside, else the nearest point on the box. */
    Point clamp(Point point) {
        double lng = Math.max(southwest.longitude(), Math.min(northeast.longitude(), point.longitude()));
        double lat = Math.max(southwest.latitude(), Math.min(northeast.latitude(), point.latitude()));
        return lng == point.longitude() && lat == point.latitude() ? point : Point.fromLngLat(lng, lat);
    }
}
