/*
 * Holds the views of a map screen built around a Mapbox MapView: a FrameLayout, a locate icon, the
 * map and a rounded linear layout, all supplied once by a subclass through the constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LocMapWithFrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView locationIcon;
    @NonNull
    public final com.mapbox.maps.MapView mapView;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout room;
    /** The "start patrol" layout (r_layout) under the name the fragments use; same view as room. */
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout rLayout;
    /** The locate button (iv_location); same view as locationIcon. */
    @NonNull
    public final android.widget.ImageView ivLocation;

    /**
     * Parameters follow this order, not the slot order of LocMapWithFrameBinding, which casts
     * slots 1, 3, 2 and 4 to fill them.
     */
    public LocMapWithFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView locationIcon
        , com.mapbox.maps.MapView mapView
        , com.ruffian.library.widget.RLinearLayout room
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.locationIcon = locationIcon;
        this.mapView = mapView;
        this.room = room;
        this.rLayout = room;
        this.ivLocation = locationIcon;
    }

}
