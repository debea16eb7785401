/*
 * Adds a bearer token from AppPrefs and the app version to each outgoing request. The two
 * password-recovery endpoints are the exception and go out with their headers unchanged.
 */
package app.net.interceptor;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 携带 header
 */
public final class BearerHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String path = request.url().encodedPath();
        // Takes the last path segment, so /api/user/forget-pwd gives forget-pwd; a path with no
        // slash would yield the whole path.
        String url = StringsKt.substringAfterLast(path, "/", path);
        Request.Builder builder = request.newBuilder();
        // The match is exact on that final segment only; every other endpoint gets both headers.
        if (!Intrinsics.areEqual(url, "forget-pwd") && !Intrinsics.areEqual(url, "sms-forget-pwd-code")) {
            builder.header("Authorization", "Bearer " + AppPrefs.INSTANCE.getToken());
            builder.header("app_version", AppConfig.ServiceType.getAppVersion());
        }
        return chain.proceed(builder.build());
    }
}
