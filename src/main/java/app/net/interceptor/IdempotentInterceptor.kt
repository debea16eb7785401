/*
 * Adds an `idempotent-token` header to requests whose path contains `biz-server/inspect`, but only
 * while the device has a network connection. It fetches a fresh token synchronously before each
 * such request and also saves it in AppPrefs. All other requests, and all requests while offline,
 * pass through unchanged.
 */
package app.net.interceptor

import app.di.ApiFactory
import app.map.overlay.AppPrefs
import app.system.device.NetworkUtils
import com.hm.river.platform.MyAppcation
import com.hm.river.platform.bean.IdempotentBean
import okhttp3.Interceptor
import okhttp3.Response

/**
 * @Description: 接口幂等校验拦截器
 */
class IdempotentInterceptor(private val apiFactory: ApiFactory) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val context = MyAppcation.instance().applicationContext
        if (NetworkUtils.isNetworkConnected(context)) {
            // The match is case-insensitive and looks anywhere in the encoded path, so
            // `/api/Biz-Server/Inspect/log` also matches.
            if (request.url.encodedPath.contains("biz-server/inspect", ignoreCase = true)) {
                try {
                    // This is a blocking call inside the interceptor chain, so the original
                    // request waits until the token request returns. A null body makes the cast
                    // throw NullPointerException.
                    val bean = apiFactory.createApi().idempotentToken.execute().body() as IdempotentBean

                    // The stored value is always replaced by the newest token before the header is
                    // added.
                    AppPrefs.INSTANCE.setRPIdempotent(bean.data)
                    val builder = request.newBuilder()
                    builder.addHeader("idempotent-token", bean.data)
                    return chain.proceed(builder.build())
                } catch (e: NullPointerException) {
                    return chain.proceed(request)
                }
            }
            return chain.proceed(request)
        } else {
            return chain.proceed(request)
        }
    }
}
