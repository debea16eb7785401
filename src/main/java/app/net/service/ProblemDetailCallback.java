/*
 * Relays the problem detail result to a ResultCallbackAdapter, mapping data to onSuccess, error
 * text to onErrorSpan and token expiry to onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.ProblemDetailBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ProblemDetailCallback extends ErrorHandlingObserver<ProblemDetailBean> {
  public final ResultCallbackAdapter<ProblemDetailBean> callback;

  public ProblemDetailCallback(ResultCallbackAdapter<ProblemDetailBean> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {
    // Token expiry ends the call for the adapter without a success or error callback.
    callback.onFinish();
  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    callback.onErrorSpan(error);
  }

  @Override public void onData(ProblemDetailBean t) {
    Intrinsics.checkNotNullParameter(t, "t");
    callback.onSuccess(t);
  }
}
