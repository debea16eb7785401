/*
 * Builds a request body from the feedback text and contact fields and posts it through
 * BusinessApi.submitFeedback; FeedbackObserver reports the result back.
 */
package app.net.service;

import app.network.RequestBodyFactory;
import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.FeedBackBean;

import d.g.a.b.net.api.BusinessApi;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import okhttp3.RequestBody;

import java.util.Map;

public final class FeedbackRepo {

    public BusinessApi clientApi;

    public FeedbackRepo(BusinessApi clientRetrofitMethod) {
        this.clientApi = clientRetrofitMethod;
    }

    public final void submitFeedback(String content,
                                     String email,
                                     String mobile,
                                     ResultCallbackAdapter<FeedBackBean> onDataBackService) {

        // Values go in exactly as given, with no null checks, so a missing email or mobile reaches
        // RequestBodyFactory as null.
        Map<String, ? extends Object> maps = MapsKt.<String, Object>mapOf(
                TuplesKt.to("content", content),
                TuplesKt.to("email", email),
                TuplesKt.to("mobile", mobile)
                );
        RequestBody requestBody = RequestBodyFactory.Companion.toRequestBody(maps);
        clientApi.submitFeedback(requestBody).subscribe(new FeedbackObserver(onDataBackService));
    }

}
