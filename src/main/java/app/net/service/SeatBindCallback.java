/*
 * Delivers the Long result of the supervised count request to a ResultCallbackAdapter, with error
 * text going to onErrorSpan and token expiry to onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SeatBindCallback extends ErrorHandlingObserver<Long> {
  public final ResultCallbackAdapter<Long> callback;

  public SeatBindCallback(ResultCallbackAdapter<Long> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {
    this.callback.onFinish();
  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.callback.onErrorSpan(error);
  }

  @Override public void onData(Long t) {
    // t must be non-null, because unboxing a null Long throws a NullPointerException before the
    // adapter is reached.
    onSuccessLong(t.longValue());
  }

  public void onSuccessLong(long t) {
    this.callback.onSuccess(t);
  }
}
