/*
 * Declares the OAuth token and logout endpoints, each tagged with the AUTH service type and a
 * route URL.
 */
package d.g.a.b.net.api;

import com.hm.river.platform.bean.AuthBean;
import com.hm.river.platform.bean.HttpGenBean;

import app.map.overlay.AppConfig.ServiceType;

import app.net.interceptor.UrlRoute;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * fetchToken returns a Call that the caller must execute or enqueue itself. Each map entry is
     * sent as one form-encoded field.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.AUTH)
    @FormUrlEncoded
    @POST("oauth/oauth-server/oauth/token")
    Call<AuthBean> fetchToken(@FieldMap Map<String, String> map);

    /**
     * Uses the same token endpoint and form fields as fetchToken, but the request is wrapped in an
     * Observable and starts when it is subscribed.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.AUTH)
    @FormUrlEncoded
    @POST("oauth/oauth-server/oauth/token")
    Observable<AuthBean> fetchTokenObservable(@FieldMap Map<String, String> map);

    /**
     * Has the same endpoint and return type as fetchTokenObservable, so the two behave alike.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.AUTH)
    @FormUrlEncoded
    @POST("oauth/oauth-server/oauth/token")
    Observable<AuthBean> fetchTokenSingle(@FieldMap Map<String, String> map);

    /**
     * Sends a POST with no body and no form fields.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.AUTH)
    @POST("oauth/oauth-server/logout")
    Observable<HttpGenBean> logout();
}
