/*
 * Refreshes the access token with the stored refresh token, at most once per 10 seconds.
 * scheduleRefresh records the caller and pushes a tick into an Observable throttled by
 * throttleFirst. A tick that passes runs refreshToken, which posts a refresh_token grant, saves
 * the new tokens to AppPrefs and reports to the latest recorded caller. Callers whose tick is
 * dropped receive the last successful result once, tracked in givenLastRefreshed.
 */
package app.net.service;

import android.text.SpannableString;

import com.hm.river.platform.bean.AuthBean;

import app.map.overlay.AppPrefs;
import app.network.ErrorHandlingObserver;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.AuthApi;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class TokenRefresher {
    public io.reactivex.rxjava3.core.ObservableEmitter<Integer> tickEmitter;
    /**
     * Only the most recent caller is kept, so a refresh already in flight reports to whoever
     * called scheduleRefresh last.
     */
    public ResultCallbackAdapter<AuthBean> refreshCallback;
    public AuthApi authApi;
    /** The tokens of the last refresh (null while it runs or after it failed), and the callers given them. */
    public AuthBean lastRefreshed;
    public final Set<ResultCallbackAdapter<AuthBean>> givenLastRefreshed = new HashSet<>();

    public TokenRefresher(AuthApi authApi) {
        Intrinsics.checkNotNullParameter(authApi, "authRetrofitMethod");
        this.authApi = authApi;
        // The create body runs during subscribe, so tickEmitter is set before the constructor
        // returns.
        io.reactivex.rxjava3.core.Observable.<Integer>create(emitter -> {
            this.tickEmitter = emitter;
        }).throttleFirst(10L, TimeUnit.SECONDS)
        .subscribe(integer -> {
            refreshToken();
        });

    }

    public final void scheduleRefresh(ResultCallbackAdapter<AuthBean> onDataBackService){
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
        this.refreshCallback = onDataBackService;
        // Example: caller A ticks at 0 s and the refresh runs. Caller B ticks at 4 s and is
        // throttled; if the refresh has finished, B gets its tokens here once. If B ticks again at
        // 6 s, it gets nothing more, since B is already in the set.
        if (this.tickEmitter != null){
            tickEmitter.onNext(1);
            // A call throttled away within the 10 s gets the tokens of the refresh that ran, once.
            if (lastRefreshed != null && givenLastRefreshed.add(onDataBackService)) {
                onDataBackService.onSuccess(lastRefreshed);
            }
        }
    }

    public final void refreshToken(){
        // Clearing first means no caller receives tokens from an earlier refresh while this one
        // runs. The current caller is marked as served because onData reports to it directly.
        lastRefreshed = null;
        givenLastRefreshed.clear();
        givenLastRefreshed.add(refreshCallback);
        Map<String, String> maps = MapsKt.<String, String>mapOf(
                TuplesKt.to("grant_type", "refresh_token"),
                TuplesKt.to("refresh_token", AppPrefs.INSTANCE.getRefreshToken())
        );

        authApi.fetchTokenSingle(maps).subscribe(new ErrorHandlingObserver<AuthBean>() {
            @Override
            public void onSubscribe(Disposable apiError) {
                super.onSubscribe(apiError);

                if (refreshCallback != null){
                    refreshCallback.onEnd();
                }
            }
            @Override
            public void onTokenExpired() {
                if (refreshCallback != null){
                    refreshCallback.onFinish();
                }
            }

            @Override
            public void showError(SpannableString error) {
                if (refreshCallback != null){
                    refreshCallback.onErrorSpan(error);
                }
            }

            @Override
            public void onData(AuthBean t) {
                AppPrefs.INSTANCE.setToken(t.getAccess_token());
                AppPrefs.INSTANCE.setRefreshToken(t.getRefresh_token());
                lastRefreshed = t;

                if (refreshCallback != null){
                    refreshCallback.onSuccess(t);
                }

            }
        });





    }

}
