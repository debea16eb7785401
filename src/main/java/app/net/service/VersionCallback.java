/*
 * Forwards the latest-version lookup started by AppUpdateManager.checkVersion to its result
 * callback: the version bean on data, the error text on failure, and onFinish on token expiry.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.VersionBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

public final class VersionCallback extends ErrorHandlingObserver<VersionBean> {
    public final ResultCallbackAdapter<VersionBean> callback;

    public VersionCallback(ResultCallbackAdapter<VersionBean> callback) {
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
    public void onData(VersionBean t) {
        callback.onSuccess(t);
    }

}
