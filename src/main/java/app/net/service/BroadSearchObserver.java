/*
 * Relays the String reply of the billboard search to the caller's ResultCallbackAdapter. Data goes
 * to onSuccess unchanged, error text to onErrorSpan, and the token-expired hook to onFinish; the
 * reply's content is never checked.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BroadSearchObserver extends ErrorHandlingObserver<String> {
    public final ResultCallbackAdapter<String> onDataBackService;

    public BroadSearchObserver(ResultCallbackAdapter<String> onDataBackService) {
        this.onDataBackService = onDataBackService;
    }

    @Override
    public void onTokenExpired() {
        onDataBackService.onFinish();
    }

    @Override
    public void showError(SpannableString error) {
        Intrinsics.checkNotNullParameter(error, "error");
        onDataBackService.onErrorSpan(error);
    }

    @Override
    public void onData(String t) {
        Intrinsics.checkNotNullParameter(t, "t");
        onDataBackService.onSuccess(t);
    }
}
