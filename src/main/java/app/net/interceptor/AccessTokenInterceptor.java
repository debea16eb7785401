/*
 * Puts an Authorization header on each outgoing request, using the credentials held by
 * NetworkManager, and passes the rebuilt request on down the OkHttp chain.
 */
package app.net.interceptor;

import d.g.a.b.net.NetworkManager;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 携带 header
 */
public final class AccessTokenInterceptor implements Interceptor {
  @Override public Response intercept(Chain chain) throws IOException {

    Request.Builder builder = chain.request().newBuilder();
    // header() replaces any Authorization value already on the request instead of adding a second
    // one.
    builder.header("Authorization", NetworkManager.INSTANCE.getCredentials());
    return chain.proceed(builder.build());
  }
}
