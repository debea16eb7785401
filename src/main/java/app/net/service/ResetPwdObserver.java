/*
 * Reports the reply to PasswordRepo.resetPassword. Any HttpGenBean goes to onSuccess without a
 * msgCode check, error text to onErrorSpan, and the token-expired hook to onFinish. A non-200
 * msgCode therefore still arrives as success, and the caller must inspect it.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPwdObserver extends ErrorHandlingObserver<HttpGenBean> {
    public final ResultCallbackAdapter<HttpGenBean> onDataBackService;

    public ResetPwdObserver(ResultCallbackAdapter<HttpGenBean> onDataBackService) {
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
    public void onData(HttpGenBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        onDataBackService.onSuccess(t);

    }

}
