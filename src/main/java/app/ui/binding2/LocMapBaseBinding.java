package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the location icon, map view and rounded layout. The constructor takes them in that order,
 * which differs from their binding indexes.
 */
public abstract class LocMapBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView locationIcon;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout room;
    /** The "start patrol" layout (r_layout) under the name the fragments use; same view as room. */
    @NonNull
    public final com.ruffian.library.widget.RLinearLayout rLayout;
    /** The locate button (iv_location); same view as locationIcon. */
    @NonNull
    public final android.widget.ImageView ivLocation;

    public LocMapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView locationIcon
        , com.amap.api.maps.MapView mapView
        , com.ruffian.library.widget.RLinearLayout room
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationIcon = locationIcon;
        this.mapView = mapView;
        this.room = room;
        this.rLayout = room;
        this.ivLocation = locationIcon;
    }

}
