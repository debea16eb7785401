/*
 * Declares the business endpoints for tasks, issues, inspections, billboards, areas, file upload,
 * version, notifications and configuration. Most methods carry a UrlRoute with a service type, BUS
 * for most and FILE for uploads. The weather, server config and webview whitelist calls instead
 * take a full @Url that replaces the base URL. Methods marked Cache-Control max-age=3600 let a
 * configured OkHttp cache serve the response for up to an hour. Calls returning Call must be
 * executed by the caller, while Observable calls run when subscribed.
 */
package d.g.a.b.net.api;

import com.hm.river.platform.bean.AppMsgBean;
import com.hm.river.platform.bean.AreaBeanItem;
import com.hm.river.platform.bean.AreaRiverBeanItem;
import com.hm.river.platform.bean.BoardListBean;
import com.hm.river.platform.bean.BreadTaskBean;
import com.hm.river.platform.bean.ChannelList;
import com.hm.river.platform.bean.ConfigurationBean;
import com.hm.river.platform.bean.EndPatrolBean;
import com.hm.river.platform.bean.FeedBackBean;
import com.hm.river.platform.bean.HttpGenBean;
import com.hm.river.platform.bean.IdempotentBean;
import com.hm.river.platform.bean.InspectDetail;
import com.hm.river.platform.bean.ProblemBean;
import com.hm.river.platform.bean.ProblemDetailBean;
import com.hm.river.platform.bean.RiverPatrolBean;
import com.hm.river.platform.bean.SupSubBean;
import com.hm.river.platform.bean.SupervisedBean;
import com.hm.river.platform.bean.UpLoadFileBean;
import com.hm.river.platform.bean.VersionBean;
import com.hm.river.platform.bean.WeatherBean;
import com.hm.river.platform.bean.request.AddInsLogReq;
import com.hm.river.platform.bean.request.CrashReq;
import com.hm.river.platform.bean.request.FindBroadReq;
import com.hm.river.platform.bean.request.GetChannel;
import com.hm.river.platform.bean.request.IssueSolvedReq;
import com.hm.river.platform.bean.request.StarPatrol;
import com.hm.river.platform.bean.request.StopRiverReq;

import app.map.overlay.AppConfig;
import app.map.overlay.AppConfig.ServiceType;

import app.net.interceptor.UrlRoute;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * @description: Business related api
 */
public interface BusinessApi {

    /**
     * The areaCode argument is substituted into the {areaCode} path segment and URL-encoded by
     * Retrofit. A code containing "/" therefore stays inside one segment.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("biz/biz-server/task/billboard/upcoming/{areaCode}")
    Observable<List<BreadTaskBean>> listUpcomingTasks(
        @Path(value = "areaCode") String areaCode);

    /**
     * A raw RequestBody bypasses the converters, so the caller sets the content type and
     * serializes the payload.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/sysfeedback")
    Observable<FeedBackBean> submitFeedback(@Body RequestBody body);

    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/issue/list-supervised")
    Observable<List<SupervisedBean>> listSupervised(@QueryMap Map<String, String> map);

    /**
     * With the converter order set in NetworkManager, a plain numeric response body is parsed into
     * the Long by the scalars converter before Gson is tried.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/issue/count-supervised")
    Observable<Long> countSupervised(@QueryMap Map<String, String> map);

    /**
     * Get the issue category tree structure
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @Headers("Cache-Control:public,max-age=3600")
    @GET("biz/biz-server/issue-cate/tree")
    Observable<List<ProblemBean>> getIssueCategoryTree();

    /**
     * Report crash log
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("uc/uc-server/crash")
    Observable<AppMsgBean> reportCrash(@Body CrashReq req);

    /**
     * Get sub departments and section id info
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("core/core-server/seat/subordinate-seat/{riverCode}")
    Observable<List<SupSubBean>> listSubordinateSeat(@Path(value = "riverCode") String riverCode);

    /**
     * Get lists of sections in the department the user attached
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("core/core-server/seat/inspect-section-seat")
    Observable<List<ChannelList>> listInspectSectionSeat(@Body GetChannel req);

    /**
     * Check the section under inspection
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("biz/biz-server/inspect/under-inspection")
    Observable<InspectDetail> getUnderInspection();

    /**
     * Get river list in this region
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @Headers("Cache-Control:public,max-age=3600")
    @GET("core/core-server/sect/list-area/{areacode}")
    Observable<List<AreaRiverBeanItem>> listRiverByArea(@Path(value = "areacode") String areaCode);

    /**
     * Get billboard nearby
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("core/core-server/billboard/billboard-near")
    Observable<List<BoardListBean>> listBillboardNear(@Body RequestBody body);

    /**
     * Get billboard by id
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("core/core-server/billboard/view/{id}")
    Observable<BoardListBean> getBillboardView(@Path(value = "id") String id);

    /**
     * Upload file
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.FILE)
    @POST("file/file-server/file/bucket-river/upload")
    Call<List<UpLoadFileBean>> uploadFileCall(@Body RequestBody file);


    /**
     * Posts to the same FILE upload endpoint as uploadFileCall but returns an Observable. The
     * upload starts on subscription rather than by executing a Call.
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.FILE)
    @POST("file/file-server/file/bucket-river/upload")
    Observable<List<UpLoadFileBean>> uploadFile(@Body RequestBody file);

    /**
     * Get child areas by area code
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("uc/uc-server/sysarea/getChildrenByCode/{areacode}")
    Observable<List<AreaBeanItem>> getChildAreas(@Path(value = "areacode") String parentCode);

    /**
     * start to inspect the river or channel
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/start")
    Observable<RiverPatrolBean> startPatrol(@Body StarPatrol req);

    /**
     * start to inspect the river or channel automatically
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/auto-start")
    Observable<RiverPatrolBean> autoStartPatrol(@Body StarPatrol req);

    /**
     * List all need be supervised  problems
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("biz/biz-server/inspect/issue-solved/{inspectionId}")
    Observable<List<SupervisedBean>> listIssueSolved(@Path(value = "inspectionId") String insId);


    /**
     * Supervise the problems
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/issue-solved")
    Observable<HttpGenBean> submitIssueSolved(@Body List<IssueSolvedReq> list);

    /**
     * Delete the problems from the supervised list
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/del-issue-solved")
    Observable<AppMsgBean> deleteIssueSolved(@Body List<String> list);

    /**
     * Add insepction journal
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/journal")
    Observable<HttpGenBean> addInspectionLog(@Body AddInsLogReq req);

    /**
     * finish the inspection
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/finish")
    Observable<EndPatrolBean> finishPatrol(@Body StopRiverReq req);

    /**
     * Get the latest version
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("uc/uc-server/sysapprelease/latest")
    Observable<VersionBean> getLatestVersion();

    /**
     * Get the app msg bean
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("uc/uc-server/system/app-map")
    Observable<AppMsgBean> getAppMap();

    /**
     * Get weather by city
     */
    @GET
    Observable<WeatherBean> getWeather(@Url String url, @Query("city") String city);

    /**
     * find the closest billboard of the position
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @POST("biz/biz-server/inspect/billboard")
    Observable<String> findBillboard(@Body FindBroadReq req);

    /**
     * Get server configuration list
     */
    @Headers("Cache-Control:public,max-age=3600")
    @GET
    Observable<List<ConfigurationBean>> getServerConfig(@Url String url);

    /**
     * Get white list for webview to load
     */
    @Headers("Cache-Control:public,max-age=3600")
    @GET
    Observable<List<String>> getWebviewWhitelist(@Url String url);


    /**
     * Get app msg bean
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("msg/msg-server/app-notify/fetch")
    Observable<AppMsgBean> fetchAppNotify();

    /**
     * get a new token to avoid repeated submit
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("uc/uc-server/idempotent/token")
    Call<IdempotentBean> getIdempotentToken();

    /**
     * Get a problem detail
     */
    @UrlRoute(url = "https://api.example/r-api/", type = ServiceType.BUS)
    @GET("biz/biz-server/issue/{id}")
    Observable<ProblemDetailBean> getIssueDetail(@Path(value = "id") String id);

    /**
     * Holds a static helper that supplies a default city for getWeather, since interface methods
     * here declare no default parameters.
     */
    final class DefaultImpls {
        /**
         * Calls getWeather, using the default city when bit 0 of mask is set
         */
        public static Observable getWeather$default(BusinessApi api, String city, int mask, Object handler) {
            // The handler argument must be null. Any non-null value throws
            // UnsupportedOperationException before a request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWertherCdn");
            }
            // The full URL is AppConfig.weatherUrl followed by "weather_mini", passed through @Url
            // so it replaces the Retrofit base URL. Only bit 0 of mask is tested. With mask = 1 or
            // 3, the fixed city literal is sent and the city argument is ignored. With mask = 0 or
            // 2, the city argument is sent as the "city" query parameter unchanged.
            return api.getWeather(AppConfig.weatherUrl + "weather_mini", (mask & 1) != 0 ? "\u6b66\u6c49" : city);
        }
    }

}
