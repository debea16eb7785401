/*
 * Fetches the current user and the password-expiry state through UserApi. fetchUser can first
 * answer from the JSON cached in AppPrefs and then always requests fresh data, whose observer
 * rewrites the cache. With the cache on, the caller may therefore get onSuccess twice: once with
 * the cached user, then again with the fresh one.
 */
package app.net.service;

import com.google.gson.Gson;
import com.hm.river.platform.bean.PwdExpireBean;
import com.hm.river.platform.bean.UserBean;

import app.map.overlay.AppPrefs;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.UserApi;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepo {

    public UserApi userApi;

    public UserRepo(UserApi userRetrofitMethod) {
        Intrinsics.checkNotNullParameter(userRetrofitMethod, "userRetrofitMethod");
        this.userApi = userRetrofitMethod;
    }

    // Default-argument entry point: cache falls back to true when bit 2 of mask is set
    public static void fetchUser$default(UserRepo userRepo, ResultCallbackAdapter<UserBean> onDataBackService,
                                         boolean cache, int mask, Object marker) {
        // Example: mask 2 with cache false still calls fetchUser with true, while mask 0 keeps
        // cache as given. marker is never read.
        userRepo.fetchUser(onDataBackService, (mask & 2) != 0 ? true : cache);
    }

    /** fetchUser with its default: the cached user first. */
    public final void fetchUser(ResultCallbackAdapter<UserBean> onDataBackService) {
        fetchUser(onDataBackService, true);
    }

    // 获取用户信息
    public final void fetchUser(ResultCallbackAdapter<UserBean> onDataBackService, boolean cache) {
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        Gson gson = new Gson();

        if (cache) {
            String currentUserStr = AppPrefs.INSTANCE.getUserInfo();
            // Gson returns null for a null stored string, and in that case the cached answer is
            // skipped.
            UserBean user = gson.fromJson(currentUserStr, UserBean.class);
            if (user != null) {
                onDataBackService.onSuccess(user);
            }
        }

        // The network request runs even when a cached user was already delivered, so the cache
        // never replaces a fetch.
        userApi.getCurrentUser().subscribe(new UserInfoObserver(onDataBackService, gson));
    }

    public final void fetchPwdExpire(ResultCallbackAdapter<PwdExpireBean> onDataBackService) {
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        userApi.getPwdExpire().subscribe(new PwdExpireObserver(onDataBackService));
    }



}
