/*
 * Sends login and logout requests through the injected AuthApi and hands each reply to an observer
 * that reports to the caller's ResultCallbackAdapter. The LoginObserver that login subscribes
 * saves the returned tokens in AppPrefs before it calls onSuccess, so later requests can read
 * them.
 */
package app.net.service;

import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.AuthBean;
import com.hm.river.platform.bean.HttpGenBean;

import d.g.a.b.net.api.AuthApi;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AuthRepo {

    public AuthApi authApi;

    public AuthRepo(AuthApi authRetrofitMethod) {
        Intrinsics.checkNotNullParameter(authRetrofitMethod, "authRetrofitMethod");
        this.authApi = authRetrofitMethod;
    }

    // 登录
    public final void login(String username,
                            String password,
                            ResultCallbackAdapter<AuthBean> onDataBackService) {

        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        // grant_type is fixed to "password"; the AuthBean in the reply carries the access and
        // refresh tokens that LoginObserver stores.
        Map<String, String> maps = MapsKt.<String, String>mapOf(TuplesKt.to("username", username),
                TuplesKt.to("password", password),
                TuplesKt.to("grant_type", "password"));
        authApi.fetchTokenObservable(maps).subscribe(new LoginObserver(onDataBackService));
    }


    public final void logout(ResultCallbackAdapter<HttpGenBean> onDataBackService) {
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
        // Logout sends no body, and no stored token is cleared in this class.
        authApi.logout().subscribe(new LogoutObserver(onDataBackService));
    }

}
