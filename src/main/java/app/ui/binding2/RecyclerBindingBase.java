/*
 * Holds the list and root ConstraintLayout located by the subclass constructor and forwards the
 * component, root and observed-field count to ViewDataBinding. rootLayout is the mapped slot 0
 * view.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
