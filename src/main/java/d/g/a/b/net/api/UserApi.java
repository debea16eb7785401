/*
 * Declares the user account endpoints: current profile, mobile binding with SMS code, avatar
 * update, forgotten password flow, password expiry check and password change. All carry a BUS
 * UrlRoute and return Observables.
 */
package d.g.a.b.net.api;

import com.hm.river.platform.bean.HttpGenBean;
import com.hm.river.platform.bean.PwdExpireBean;
import com.hm.river.platform.bean.UserBean;

import app.map.overlay.AppConfig.ServiceType;

import app.net.interceptor.UrlRoute;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * Sends a POST with no body, so the server identifies the user from the request's
     * authorization alone.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("core/core-server/officials/me")
    Observable<UserBean> getCurrentUser();

    /**
     * The body is a prebuilt RequestBody, and the String result comes back as raw text via the
     * scalars converter.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sysuser/bind-mobile")
    Observable<String> bindMobile(@Body RequestBody body);

    /**
     * The caller builds the body. The reply is read as a plain String rather than a bean.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sms/sms-bind-code")
    Observable<String> sendBindSmsCode(@Body RequestBody body);

    /**
     * Form-encoded, so the avatar value travels as a single field named "avatar".
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @FormUrlEncoded
    @POST("uc/uc-server/sysuser/avatar")
    Observable<String> updateAvatar(@Field("avatar") String avatar);

    /**
     * send sms code for forgetting password
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sms/sms-forget-pwd-code")
    Observable<HttpGenBean> sendForgetPwdCode(@Body RequestBody body);

    /**
     * forget password
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sysuser/forget-pwd")
    Observable<HttpGenBean> forgetPassword(@Body RequestBody body);

    /**
     * is pwd expire
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sysuser/pwd-expire")
    Observable<PwdExpireBean> getPwdExpire();


    /**
     * change pwd
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sysuser/change-pwd")
    Observable<HttpGenBean> changePassword(@Body RequestBody body);

}
