/*
 * Sends the two user requests for binding a phone number: sendSmsCode asks for a code, and login
 * submits the number together with the received code. Each builds a request body from a small map
 * and subscribes a callback that reports success as an empty string.
 */
package app.net.service;

import app.network.RequestBodyFactory;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.UserApi;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class UserService {
    public UserApi userClient;

    public UserService(UserApi userRetrofitMethod) {
        this.userClient = userRetrofitMethod;
    }

    public final void login(String mobile, String smsCode, ResultCallbackAdapter<String> onDataBackService) {
        userClient.bindMobile(RequestBodyFactory.INSTANCE.toRequestBody(MapsKt.mapOf(TuplesKt.to("mobile", mobile), TuplesKt.to("smsCode", smsCode))))
                .subscribe(new LoginCallback(onDataBackService));
    }

    public final void sendSmsCode(String mobile, ResultCallbackAdapter<String> onDataBackService) {
        userClient.sendBindSmsCode(RequestBodyFactory.INSTANCE.toRequestBody(MapsKt.mapOf(TuplesKt.to("mobile", mobile))))
                .subscribe(new SmsCallback(onDataBackService));
    }
}
