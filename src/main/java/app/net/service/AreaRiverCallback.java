/*
 * Forwards the rivers of an area from an error-handling observer to a result callback, sending
 * token expiry to onFinish, errors to onErrorSpan and data to onSuccess.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AreaRiverBeanItem;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import java.util.List;

public final class AreaRiverCallback extends ErrorHandlingObserver<List<? extends AreaRiverBeanItem>> {
    public final ResultCallbackAdapter<List<AreaRiverBeanItem>> callback;

    public AreaRiverCallback(ResultCallbackAdapter<List<AreaRiverBeanItem>> callback) {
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
    public void onData(List<? extends AreaRiverBeanItem> t) {
        // Unchecked cast of the wildcard list to the callback's element type; the same list object
        // is handed on.
        callback.onSuccess((List<AreaRiverBeanItem>) t);
    }

}
