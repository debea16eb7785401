/*
 * Passes the FeedBackBean from a feedback submission straight to onSuccess, error text to
 * onErrorSpan, and the token-expired hook to onFinish. Unlike ChangePwdObserver, it makes no
 * status-code check on the reply.
 */
package app.net.service;

import android.text.SpannableString;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.FeedBackBean;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackObserver extends ErrorHandlingObserver<FeedBackBean> {
    public final ResultCallbackAdapter<FeedBackBean> onDataBackService;

    public FeedbackObserver(ResultCallbackAdapter<FeedBackBean> onDataBackService) {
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
    public void onData(FeedBackBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        onDataBackService.onSuccess(t);
    }
}
