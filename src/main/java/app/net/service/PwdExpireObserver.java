/*
 * Reports the password-expiry reply to the caller. The PwdExpireBean goes to onSuccess as
 * received, error text to onErrorSpan, and the token-expired hook to onFinish.
 * UserRepo.fetchPwdExpire subscribes one of these for each request.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.PwdExpireBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PwdExpireObserver extends ErrorHandlingObserver<PwdExpireBean> {
    public final ResultCallbackAdapter<PwdExpireBean> onDataBackService;

    public PwdExpireObserver(ResultCallbackAdapter<PwdExpireBean> onDataBackService) {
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
    public void onData(PwdExpireBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        onDataBackService.onSuccess(t);
    }
}
