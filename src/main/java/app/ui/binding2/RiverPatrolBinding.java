/*
 * Holds final references to a map view and two buttons, storing each once after ViewDataBinding's
 * setup; it declares no view-model field.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;

public abstract class RiverPatrolBinding extends ViewDataBinding {

    public final TextureMapView mapView;
    public final android.widget.Button starLogButton;
    public final android.widget.Button starPatrolButton;

    /**
     * Arguments are stored in the order given; the subclass decides which layout slot feeds each
     * one.
     */
    public RiverPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount, TextureMapView mapView, android.widget.Button starLogButton, android.widget.Button starPatrolButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.starLogButton = starLogButton;
        this.starPatrolButton = starPatrolButton;
    }
}
