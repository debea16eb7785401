/*
 * Moves a request URL onto another scheme, host and port while keeping its path and query. It
 * memoizes the resulting encoded path in an LRU cache. rewriteUrl does the work, and buildCacheKey
 * forms the key used both for the lookup and for storing a freshly built path.
 */
package app.net.interceptor;

import android.text.TextUtils;
import android.util.LruCache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 替换Okhttp3.httpUrl的CacheUrl
 */
public final class UrlRewriteCache {

  /**
   * Maps a key to the encoded path of a URL built earlier; once maxSize entries are held, LruCache
   * evicts the least recently used one.
   */
  public final LruCache<String, String> cache;

  /**
   * @param maxSize 缓存的最大值
   */
  public UrlRewriteCache(int maxSize) {
    this.cache = new LruCache<String, String>(maxSize);
  }

  public final String buildCacheKey(HttpUrl domainUrl, HttpUrl httpUrl) {
    StringCompanionObject scp = StringCompanionObject.INSTANCE;
    // Base path / and request path /api/list give the key /_/api/list; the host is not part of the
    // key and is reapplied after each lookup.
    String format = String.format("%s_%s", domainUrl.encodedPath(), httpUrl.encodedPath());
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    return format;
  }


  /**
   * @return httpUrl
   */
  public final HttpUrl rewriteUrl(HttpUrl domainUrl, HttpUrl httpUrl) {
    Intrinsics.checkNotNullParameter(domainUrl, "domainUrl");
    Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
    HttpUrl.Builder builder = httpUrl.newBuilder();
    String cacheUrl = cache.get(buildCacheKey(domainUrl, httpUrl));
    //判断cacheUrl是否为空,为空则要重新生成,否则使用缓存后重建cacheUrl不需要重新生成
    if (TextUtils.isEmpty(cacheUrl)) {
      //移除httpUrl原有的pathSegment
      for (int i = 0, size = httpUrl.pathSize(); i < size; i++) {
        // Index 0 is removed every time because each removal shifts the rest left, so pathSize()
        // removals clear the whole path.
        builder.removePathSegment(0);
      }
      //利用for循环将新的pathSegment加入到httpUrl
      List<String> newPathSegmentes = new ArrayList<>();
      // Segments are read from the original httpUrl, not the builder, so the cleared path is
      // refilled with the same encoded segments.
      newPathSegmentes.addAll(httpUrl.encodedPathSegments());
      for (String pathSegment : newPathSegmentes) {
        builder.addEncodedPathSegment(pathSegment);
      }
    } else {
      //利用缓存的路径替换HttpUrl的路径
      Intrinsics.checkNotNullExpressionValue(cacheUrl, "url");
      // A cached path replaces the whole path in one step; the query string is kept in both
      // branches.
      builder.encodedPath(cacheUrl);
    }
    //重建新的HttpUrl .
    builder
        .scheme(domainUrl.scheme())
        .host(domainUrl.host())
        .port(domainUrl.port());
    // Scheme, host and port come from the base URL, while path and query come from the request.
    HttpUrl newHttpUrl = builder.build();
    if (TextUtils.isEmpty(cacheUrl)) {
      // Only a freshly built path is stored; on a hit the get above merely refreshes the entry's
      // recency.
      cache.put(buildCacheKey(domainUrl, httpUrl), newHttpUrl.encodedPath());
    }
    return newHttpUrl;
  }
}
