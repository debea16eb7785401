package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the one text view of item_callout_view. NativeTextBinding supplies it from the bindings
 * array.
 */
public abstract class DetailTextBinding extends ViewDataBinding {

    // views
    public final TextView textNativeView;

    public DetailTextBinding(Object component, View root, int localFieldCount, TextView textNativeView) {
        super(component, root, localFieldCount);
        this.textNativeView = textNativeView;
    }
}
