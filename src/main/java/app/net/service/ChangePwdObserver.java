/*
 * Reports the change-password reply to the caller and looks inside the HttpGenBean instead of
 * trusting transport success alone.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePwdObserver extends ErrorHandlingObserver<HttpGenBean> {

    public final ResultCallbackAdapter<HttpGenBean> onDataBackService;

    public ChangePwdObserver(ResultCallbackAdapter<HttpGenBean> onDataBackService) {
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
        // Example: msgCode 200 calls onSuccess with the bean, while msgCode 400 wraps getMsg() in
        // a SpannableString and calls onErrorSpan. A request that got through can therefore still
        // reach the caller as an error.
        if (t.getMsgCode() == 200) {
            onDataBackService.onSuccess(t);
        }else{
            onDataBackService.onErrorSpan(new SpannableString(t.getMsg()));
        }

    }

}
