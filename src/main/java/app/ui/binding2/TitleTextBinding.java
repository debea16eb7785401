package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the text view of the password-expiry dialog. A subclass supplies it from the bindings
 * array.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

    // views
    public final TextView textView;

    public TitleTextBinding(Object component, View root, int localFieldCount, TextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }
}
