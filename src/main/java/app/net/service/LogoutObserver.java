/*
 * Reports the logout reply to the caller without touching stored tokens. Completion calls onStart
 * after the base class's onComplete, error text goes to onErrorSpan, and the token-expired hook
 * goes to onFinish. The HttpGenBean goes to onSuccess without a msgCode check.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutObserver extends ErrorHandlingObserver<HttpGenBean> {
    public final ResultCallbackAdapter<HttpGenBean> onDataBackService;

    public LogoutObserver(ResultCallbackAdapter<HttpGenBean> onDataBackService) {
        this.onDataBackService = onDataBackService;
    }

    @Override
    public void onTokenExpired() {
        onDataBackService.onFinish();
    }

    @Override
    public void onComplete() {
        // super runs first, so the base class finishes its completion handling before the caller's
        // onStart.
        super.onComplete();
        onDataBackService.onStart();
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
