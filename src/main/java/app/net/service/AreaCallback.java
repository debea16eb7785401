/*
 * Adapts an area-list observer to a result callback: an expired token goes to onFinish, errors go
 * to onErrorSpan and data goes to onSuccess.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AreaBeanItem;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import java.util.List;

public final class AreaCallback extends ErrorHandlingObserver<List<? extends AreaBeanItem>> {
    public final ResultCallbackAdapter<List<AreaBeanItem>> callback;

    public AreaCallback(ResultCallbackAdapter<List<AreaBeanItem>> callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenExpired() {
        callback.onFinish();
    }

    @Override
    public void showError(SpannableString error) {
        callback.onErrorSpan(error);
    }

    @Override
    public void onData(List<? extends AreaBeanItem> t) {
        // The wildcard list is cast unchecked to the callback's list type; no elements are copied
        // or checked.
        callback.onSuccess((List<AreaBeanItem>) t);
    }

}
