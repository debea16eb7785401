/*
 * Sends a Retrofit request to a different scheme, host and port at send time, based on a UrlRoute
 * annotation on the called interface method. The annotation's ServiceType picks a base URL from
 * AppConfig, and UrlRewriteCache builds the new URL while remembering the resulting path for each
 * route. Requests with no Retrofit Invocation tag or no annotation pass through unchanged.
 */
package app.net.interceptor;

import app.map.overlay.AppConfig;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;

/**
 * 动态切换host
 */
public final class DynamicUrlInterceptor implements Interceptor {

  /**
   * Holds up to 20 rewritten paths, shared by every request passing through this interceptor.
   */
  public UrlRewriteCache urlCache = new UrlRewriteCache(20);

  @Override public Response intercept(Chain chain) throws IOException {
    return chain.proceed(rewriteRequest(chain.request()));
  }

  /**
   * 从request获取method，检测是否有UrlRoute注解
   */
  public final Request rewriteRequest(Request request) {
    // Retrofit tags each request it builds with an Invocation naming the interface method;
    // requests built directly with OkHttp carry none.
    Invocation tag = request.tag(Invocation.class);
    if (tag != null) {
      UrlRoute ur = tag.method().getAnnotation(UrlRoute.class);
      if (ur != null) {
        String url = ur.url();
        AppConfig.ServiceType st = ur.type();
        String domainUrl;
        // AUTH and BUS share the business host; any type other than these and BROW falls back to
        // the default host.
        if (st == AppConfig.ServiceType.AUTH || st == AppConfig.ServiceType.BUS) {
          domainUrl = AppConfig.ServiceType.getBusinessUrl();
        } else if (st == AppConfig.ServiceType.BROW) {
          domainUrl = AppConfig.ServiceType.getBrowserUrl();
        } else {
          domainUrl = AppConfig.ServiceType.getDefaultUrl();
        }
        // When the annotation's url already equals the chosen base URL, the request is left as it
        // is.
        if (!Intrinsics.areEqual(url, domainUrl)) {
          HttpUrl httpUrl = HttpUrl.parse(domainUrl);

          // A base URL that cannot be parsed also leaves the request unchanged.
          if (httpUrl != null) {
            HttpUrl newUrl = urlCache.rewriteUrl(httpUrl, request.url());
            if (newUrl != null)
              request = request.newBuilder().url(newUrl).build();
          }
        }
      }
    }
    return request;
  }

}
