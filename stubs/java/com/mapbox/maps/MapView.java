// Stand-in for the Mapbox Maps SDK's com.mapbox.maps.MapView (the SDK is not served here): a plain
// FrameLayout, usable from layout XML, that draws nothing. It holds a MapboxMap (camera, bounds,
// style) sized to the view and the plugins the app reaches through the Kotlin extensions
// (annotations, gestures, location component, attribution, logo, compass, scale bar). Touches go
// to the gestures plugin: a drag pans the camera, a tap clicks the annotation under it.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.MapPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.attribution.AttributionPlugin;
import com.mapbox.maps.plugin.compass.CompassPlugin;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2;
import com.mapbox.maps.plugin.logo.LogoPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap;
    private final Map<Class<?>, MapPlugin> plugins = new LinkedHashMap<>();
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(context.getResources().getDisplayMetrics().density);
        plugins.put(GesturesPlugin.class, new GesturesPlugin(this));
        plugins.put(AnnotationPlugin.class, new AnnotationPlugin(this));
        plugins.put(LocationComponentPlugin2.class, new LocationComponentPlugin2());
        plugins.put(AttributionPlugin.class, new AttributionPlugin());
        plugins.put(LogoPlugin.class, new LogoPlugin());
        plugins.put(CompassPlugin.class, new CompassPlugin());
        plugins.put(ScaleBarPlugin.class, new ScaleBarPlugin());
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }

    /** The plugin of the given type that this view holds (the Kotlin extensions read them here). */
    public <T extends MapPlugin> T getPlugin(Class<T> type) {
        MapPlugin plugin = plugins.get(type);
        if (plugin == null) throw new IllegalArgumentException("no plugin " + type.getName());
        return type.cast(plugin);
    }

    public void onStart() {
        if (destroyed) return;
        for (MapPlugin plugin : plugins.values()) plugin.onStart();
    }

    public void onStop() {
        if (destroyed) return;
        for (MapPlugin plugin : plugins.values()) plugin.onStop();
    }

    /** Ends the view: pending style loads are cancelled and every plugin lets go of what it holds. */
    public void onDestroy() {
        if (destroyed) return;
        destroyed = true;
        mapboxMap.onDestroy();
        for (MapPlugin plugin : plugins.values()) plugin.cleanup();
    }

    /** Nothing is drawn, so no tiles or images are cached that could be let go here. */
    public void onLowMemory() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mapboxMap.setSize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) return false;
        getPlugin(GesturesPlugin.class).onTouchEvent(event);
        return true;
    }
}
