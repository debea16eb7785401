/*
 * Relays the upcoming-task list from an error-handling observer to a result callback; an expired
 * token ends in onFinish and an error message goes to onErrorSpan.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.BreadTaskBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import java.util.List;

public final class BreadTaskCallback extends ErrorHandlingObserver<List<? extends BreadTaskBean>> {
    public final ResultCallbackAdapter<List<BreadTaskBean>> callback;

    public BreadTaskCallback(ResultCallbackAdapter<List<BreadTaskBean>> callback) {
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
    public void onData(List<? extends BreadTaskBean> t) {
        // Casts the wildcard list unchecked to the callback's element type and passes the same
        // list object on.
        callback.onSuccess((List<BreadTaskBean>) t);
    }

}
