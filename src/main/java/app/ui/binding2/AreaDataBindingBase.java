/*
 * Holds the RecyclerView reference for AreaDataBinding and passes the local field count, which
 * sizes ViewDataBinding's table of observable registrations, up to the base class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AreaDataBindingBase extends ViewDataBinding  {
    public final  androidx.recyclerview.widget.RecyclerView recyclerView;
    public AreaDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
