/*
 * Keeps the current MyH5WebView in LiveData so observers receive it; setWebView rejects null and
 * publishes with setValue, which must run on the main thread.
 */
package app.viewmodel.browse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hm.river.platform.ui.browses.MyH5WebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewVM extends ViewModel {
    public MutableLiveData<MyH5WebView> webView = new MutableLiveData<>();

    public final MutableLiveData<MyH5WebView> getWebView() {
        return webView;
    }

    public final void setWebView(MyH5WebView item) {
        Intrinsics.checkNotNullParameter(item, "item");
        webView.setValue(item);
    }
}
