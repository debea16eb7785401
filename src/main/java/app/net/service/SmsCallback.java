/*
 * Reports whether sending the binding SMS code worked: errors go to onErrorSpan and an expired
 * token goes to onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

public final class SmsCallback extends ErrorHandlingObserver<String> {
    public final ResultCallbackAdapter<String> callback;

    public SmsCallback(ResultCallbackAdapter<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenExpired() {
        callback.onFinish();
    }

    @Override
    public void showError(SpannableString error) {
        this.callback.onErrorSpan(error);
    }

    @Override
    public void onData(String t) {
        // Whatever string comes back is ignored, and an empty string is passed as the success
        // signal.
        this.callback.onSuccess("");
    }
}
