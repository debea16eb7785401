package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hm.river.platform.ui.browses.MyH5WebView;

/**
 * Holds the web view of fragment_web_view for WebViewFragment; WebViewBindingImpl supplies it.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    // views
    public final MyH5WebView webView;

    public WebViewBinding(Object bindingComponent, View root, int localFieldCount, MyH5WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
