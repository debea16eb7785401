package app.viewmodel.browse;

import c.r.t;
import c.r.z;

import com.hm.river.platform.ui.browses.MyH5WebView;

import h.y.d.l_2;

public final class WebViewVM extends z {
    public t<MyH5WebView> webView = new t<>();

    /**
     * Returns the field itself, so callers share one holder rather than a copy.
     */
    public final t<MyH5WebView> getWebView() {
        return webView;
    }

    public final void setWebView(MyH5WebView item) {
        l_2.g(item, "item");
        webView.m(item);
    }
}
