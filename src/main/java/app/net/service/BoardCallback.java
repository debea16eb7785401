/*
 * Passes a billboard view response straight to a result callback: the bean on data, the error text
 * on failure, and onFinish when the token has expired.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.BoardListBean;

import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

public final class BoardCallback extends ErrorHandlingObserver<BoardListBean> {
    public final ResultCallbackAdapter<BoardListBean> callback;

    public BoardCallback(ResultCallbackAdapter<BoardListBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onTokenExpired() {
        callback.onFinish();
    }

    @Override
    public void showError(SpannableString error) {
        callback.onErrorSpan(error);
    }

    @Override
    public void onData(BoardListBean t) {
        // The bean is handed on exactly as received.
        callback.onSuccess(t);
    }

}
