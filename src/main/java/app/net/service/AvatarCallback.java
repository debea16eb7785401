/*
 * Bridges the avatar update's String result to a ResultCallbackAdapter: data goes to onSuccess,
 * error text to onErrorSpan, and token expiry to onFinish alone.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarCallback extends ErrorHandlingObserver<String> {
  public final ResultCallbackAdapter<String> callback;

  public AvatarCallback(ResultCallbackAdapter<String> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {
    // On token expiry the adapter gets neither success nor error, just onFinish.
    this.callback.onFinish();
  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.callback.onErrorSpan(error);
  }

  @Override public void onData(String t) {
    Intrinsics.checkNotNullParameter(t, "t");
    this.callback.onSuccess(t);
  }
}
