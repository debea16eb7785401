/*
 * Observer for the app message request that hands successful data to a ResultCallbackAdapter.
 * Token expiry and error text are received here but not forwarded, so the adapter only ever sees
 * onSuccess.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AppMsgBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AppMsgCallback extends ErrorHandlingObserver<AppMsgBean> {
  public final ResultCallbackAdapter<AppMsgBean> callback;

  public AppMsgCallback(ResultCallbackAdapter<AppMsgBean> callback) {
    this.callback = callback;
  }

  @Override public void onTokenExpired() {

  }

  @Override public void showError(SpannableString error) {
    Intrinsics.checkNotNullParameter(error, "error");
  }


  @Override public void onData(AppMsgBean t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // The bean is passed to the adapter unchanged.
    callback.onSuccess(t);
  }
}
