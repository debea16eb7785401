/*
 * Reports the reply to PasswordRepo.sendSmsCode. The HttpGenBean is passed to onSuccess whatever
 * its msgCode, error text goes to onErrorSpan, and the token-expired hook goes to onFinish;
 * nothing is stored.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SendSmsObserver extends ErrorHandlingObserver<HttpGenBean> {
    public final ResultCallbackAdapter<HttpGenBean> onDataBackService;

    public SendSmsObserver(ResultCallbackAdapter<HttpGenBean> onDataBackService) {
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
