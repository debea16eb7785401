/*
 * Handles the current-user reply. The UserBean is serialised with the given Gson, saved in
 * AppPrefs as the cached user, and then passed to onSuccess; UserRepo.fetchUser reads that cache
 * back on its next call. Error text goes to onErrorSpan and the token-expired hook to onFinish.
 */
package app.net.service;

import android.text.SpannableString;

import com.google.gson.Gson;
import com.hm.river.platform.bean.UserBean;

import app.map.overlay.AppPrefs;
import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver extends ErrorHandlingObserver<UserBean> {
    public final ResultCallbackAdapter<UserBean> onDataBackService;
    public final Gson gson;

    public UserInfoObserver(ResultCallbackAdapter<UserBean> onDataBackService, Gson gson) {
        this.onDataBackService = onDataBackService;
        this.gson = gson;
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
    public void onData(UserBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
        String currentUser = gson.toJson(t);
        AppPrefs.INSTANCE.setUserInfo(currentUser);
        onDataBackService.onSuccess(t);
    }
}
