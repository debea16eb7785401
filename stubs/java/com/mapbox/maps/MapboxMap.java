// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.MapboxMap (the SDK is not served here): the
// camera (centre, zoom) held inside the camera bounds, style loading, and the Web Mercator
// projection between coordinates and view pixels (512-pixel tiles scaled by the screen
// density) that taps and drags on the MapView use. Nothing is drawn.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mapbox.geojson.Point;

public final class MapboxMap {
    private static final String TAG = "MapboxMap";
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;
    private static final double DEFAULT_MIN_ZOOM = 0.0;
    private static final double DEFAULT_MAX_ZOOM = 22.0;

    private final float pixelRatio;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int width;
    private int height;
    private Point center = Point.fromLngLat(0.0, 0.0);
    private double zoom = DEFAULT_MIN_ZOOM;
    private CameraBoundsOptions bounds = new CameraBoundsOptions.Builder().build();
    /** Counts style loads, so that a load started later wins over one still pending. */
    private int styleLoads;
    private boolean destroyed;

    MapboxMap(float pixelRatio) {
        this.pixelRatio = pixelRatio;
    }

    /** Moves the camera; values the options leave null stay as they are. The bounds then apply. */
    public void setCamera(CameraOptions options) {
        if (options.getCenter() != null) center = options.getCenter();
        constrain();
    }

    public CameraState getCameraState() {
        return new CameraState(center);
    }

    /** Replaces the camera bounds and moves the camera into them at once. */
    public void setBounds(CameraBoundsOptions options) {
        bounds = options;
        constrain();
    }

    /**
     * Loads a style from its JSON text. The result comes on the main looper: the callback gets the
     * style once it has loaded; a document that is not a usable style is logged and the callback is
     * not called. A later load, or the view's destruction, cancels a load still pending.
     */
    public void loadStyleJson(String styleJson, Style.OnStyleLoaded onStyleLoaded) {
        final int load = ++styleLoads;
        mainHandler.post(() -> {
            if (destroyed || load != styleLoads) return;
            Style loaded;
            try {
                loaded = Style.parse(styleJson);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "style not loaded: " + e.getMessage());
                return;
            }
            if (onStyleLoaded != null) onStyleLoaded.onStyleLoaded(loaded);
        });
    }

    /** Where a coordinate shows on the map view, in pixels from its top-left corner. */
    public ScreenCoordinate pixelForCoordinate(Point point) {
        double world = worldSize();
        double dx = projectX(point.longitude(), world) - projectX(center.longitude(), world);
        double dy = projectY(point.latitude(), world) - projectY(center.latitude(), world);
        return new ScreenCoordinate(width / 2.0 + dx, height / 2.0 + dy);
    }

    /** The coordinate shown at a pixel of the map view. */
    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double world = worldSize();
        double x = projectX(center.longitude(), world) + pixel.getX() - width / 2.0;
        double y = projectY(center.latitude(), world) + pixel.getY() - height / 2.0;
        double lng = x / world * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2.0 * Math.PI * y / world)));
        return Point.fromLngLat(lng, lat);
    }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    void onDestroy() {
        destroyed = true;
    }

    private double worldSize() {
        return TILE_SIZE * pixelRatio * Math.pow(2.0, zoom);
    }

    private static double projectX(double longitude, double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    private static double projectY(double latitude, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI)) * world;
    }

    private void constrain() {
        double min = bounds.getMinZoom() != null ? bounds.getMinZoom() : DEFAULT_MIN_ZOOM;
        double max = bounds.getMaxZoom() != null ? bounds.getMaxZoom() : DEFAULT_MAX_ZOOM;
        zoom = Math.max(min, Math.min(max, zoom));
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, center.latitude()));
        double lng = ((center.longitude() + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        Point wrapped = lat == center.latitude() && lng == center.longitude() ? center : Point.fromLngLat(lng, lat);
        center = bounds.getBounds() != null ? bounds.getBounds().clamp(wrapped) : wrapped;
    }
}
