/*
 * Base binding that holds the toolbar, its title view and the inner linear layout shared by
 * toolbar page layouts; subclasses pass in views already located in their bindings arrays.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPageBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    public ToolbarPageBinding(Object obj, View view, int localFieldCount, LinearLayout linearLayout, Toolbar toolbar, TextView textView) {
        super(obj, view, localFieldCount);
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = textView;
    }
}
