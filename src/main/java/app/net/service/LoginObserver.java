/*
 * Handles the login reply. On data it saves the access and refresh tokens to AppPrefs and then
 * calls onSuccess, so the tokens are stored before the caller reacts. It also forwards the
 * subscription Disposable to the caller, maps completion to onStart, sends error text to
 * onErrorSpan, and maps the token-expired hook to onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AuthBean;

import app.map.overlay.AppPrefs;
import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver extends ErrorHandlingObserver<AuthBean> {
    public final ResultCallbackAdapter<AuthBean> onDataBackService;

    public LoginObserver(ResultCallbackAdapter<AuthBean> onDataBackService) {
        this.onDataBackService = onDataBackService;
    }

    @Override
    public void onSubscribe(Disposable apiError) {
        super.onSubscribe(apiError);
        // Handing the Disposable on lets the caller dispose of the login request.
        onDataBackService.onSubscribe(apiError);
    }

    @Override
    public void onTokenExpired() {
        onDataBackService.onFinish();
    }


    @Override
    public void onComplete() {
        super.onComplete();
        onDataBackService.onStart();
    }

    @Override
    public void showError(SpannableString error) {
        Intrinsics.checkNotNullParameter(error, "error");
        onDataBackService.onErrorSpan(error);
    }

    @Override
    public void onData(AuthBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        AppPrefs.INSTANCE.setToken(t.getAccess_token());
        AppPrefs.INSTANCE.setRefreshToken(t.getRefresh_token());
        onDataBackService.onSuccess(t);
    }

}
