package app.net.interceptor;

import com.hm.river.platform.bean.AuthBean;

import app.map.overlay.AppPrefs;
import d.g.a.b.net.api.AuthApi;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reacts to a 401 by refreshing both tokens under a lock, then sends the request once more.
 */
public final class TokenRefreshInterceptor implements Interceptor {
    public AuthApi refreshApi;
    public ReentrantLock refreshLock;

    public TokenRefreshInterceptor(AuthApi refreshApi) {
        Intrinsics.checkNotNullParameter(refreshApi, "authInterceptor");
        this.refreshApi = refreshApi;
        this.refreshLock = new ReentrantLock();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Only status 401 triggers a refresh. Any other response is returned as it came.
        if (response.code() == 401) {
            if (this.refreshLock == null) {
                this.refreshLock = new ReentrantLock();
            }

            ReentrantLock lock = this.refreshLock;
            // Serialises refreshes, so concurrent 401s each refresh in turn rather than at once.
            lock.lock();
            try {
                //同步请求  刷新token
                Pair[] refreshToken = new Pair[2];
                refreshToken[0] = new Pair("grant_type", "refresh_token");

                refreshToken[1] = new Pair("refresh_token", AppPrefs.INSTANCE.getRefreshToken());
                Map refreshParams = MapsKt.mapOf(refreshToken);
                // A synchronous call on the interceptor's thread. A failed refresh (no body) leaves
                // both stored tokens as they were.
                AuthBean authBean = (AuthBean) refreshApi.fetchToken(refreshParams).execute().body();

                if (authBean != null) {
                    String accessToken = authBean.getAccess_token();
                    AppPrefs.INSTANCE.setToken(accessToken != null ? accessToken : "");
                    String newRefreshToken = authBean.getRefresh_token();
                    AppPrefs.INSTANCE.setRefreshToken(newRefreshToken != null ? newRefreshToken : "");
                }
                request = request.newBuilder().build();
            } finally {
                lock.unlock();
            }
            // The retry runs after the lock is released and passes through the rest of the chain a
            // second time. The 401 response is closed first: a chain takes one open response at a time.
            response.close();
            return chain.proceed(request);
        }
        return response;
    }
}
