/*
 * Forwards the result of submitting solved issues to a ResultCallbackAdapter: data to onSuccess,
 * error text to onErrorSpan, and token expiry to onFinish. It also passes the subscription's
 * Disposable on to the adapter.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class IssueSolvedCallback extends ErrorHandlingObserver<HttpGenBean> {
  public final ResultCallbackAdapter<HttpGenBean> callback;

  public IssueSolvedCallback(ResultCallbackAdapter<HttpGenBean> callback) {
    this.callback = callback;
  }

  @Override public void onSubscribe(Disposable disposable) {
    // The base observer's onSubscribe runs first, and only then does the adapter receive the same
    // Disposable.
    super.onSubscribe(disposable);
    this.callback.onSubscribe(disposable);
  }

  @Override public void onTokenExpired() {
    this.callback.onFinish();
  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.callback.onErrorSpan(error);
  }

  @Override public void onData(HttpGenBean t) {
    Intrinsics.checkNotNullParameter(t, "t");
    this.callback.onSuccess(t);
  }
}
