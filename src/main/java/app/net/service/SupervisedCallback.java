/*
 * Relays the supervised-item list for an inspection to a ResultCallbackAdapter: the list to
 * onSuccess, error text to onErrorSpan and token expiry to onFinish.
 * SupervisionRepo.loadSupervised subscribes it.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.SupervisedBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SupervisedCallback extends ErrorHandlingObserver<List<SupervisedBean>> {
  public final ResultCallbackAdapter<List<SupervisedBean>> callback;

  public SupervisedCallback(ResultCallbackAdapter<List<SupervisedBean>> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {
    this.callback.onFinish();
  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.callback.onErrorSpan(error);
  }

  @Override public void onData(List<SupervisedBean> t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // The list is passed on unfiltered, whether it is empty or not.
    this.callback.onSuccess(t);
  }
}
