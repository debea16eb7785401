/*
 * Reports the outcome of binding a mobile number to a result callback: errors and token expiry are
 * forwarded, while a success carries no data.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

public final class LoginCallback extends ErrorHandlingObserver<String> {
    public final ResultCallbackAdapter<String> callback;

    public LoginCallback(ResultCallbackAdapter<String> callback) {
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
        // The server's string is dropped, and callers get an empty string as the success signal.
        this.callback.onSuccess("");
    }
}
