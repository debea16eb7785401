/*
 * Holds the web view located by the subclass constructor and forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OpenUrlBindingBase extends ViewDataBinding {
    // views
    public final com.hm.river.platform.ui.browses.MyH5WebView webView;

    public OpenUrlBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.hm.river.platform.ui.browses.MyH5WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
