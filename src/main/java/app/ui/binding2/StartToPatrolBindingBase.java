/*
 * Holds the map container FrameLayout located by the subclass constructor and forwards the
 * component, root and observed-field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StartToPatrolBindingBase extends ViewDataBinding {
    // views
    public final FrameLayout mapLayout;

    public StartToPatrolBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout mapLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mapLayout = mapLayout;
    }
}
