/*
 * Sends the three password requests of the user API: change the password, reset it with an SMS
 * code, and send that code. Each method null-checks its arguments and puts them in a map under the
 * field names the server reads. It then turns the map into a RequestBody with RequestBodyFactory
 * and subscribes a matching observer that reports to the caller. Only the change path checks
 * msgCode, through ChangePwdObserver.
 */
package app.net.service;

import com.hm.river.platform.bean.HttpGenBean;

import app.network.RequestBodyFactory;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.UserApi;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import java.util.Map;

public final class PasswordRepo {

    public UserApi userApi;

    public PasswordRepo(UserApi userRetrofitMethod) {
        Intrinsics.checkNotNullParameter(userRetrofitMethod, "userRetrofitMethod");
        this.userApi = userRetrofitMethod;
    }

    public final void changePassword(String oldpwd,
                                     String newpwd,
                                     String apwd,
                                     ResultCallbackAdapter<HttpGenBean> onDataBackService) {
        Intrinsics.checkNotNullParameter(oldpwd, "oldpwd");
        Intrinsics.checkNotNullParameter(newpwd, "newpwd");
        Intrinsics.checkNotNullParameter(apwd, "apwd");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");


        // The old password goes as "password" and the new one twice, as "plainPassword" and
        // "confirmPlainPassword". Whether the two new values match is not checked here.
        Map<String, String> maps = MapsKt.<String, String>mapOf(
                TuplesKt.to("password", oldpwd),
                TuplesKt.to("plainPassword", newpwd),
                TuplesKt.to("confirmPlainPassword", apwd)
        );

        RequestBody requestBody = RequestBodyFactory.Companion.toRequestBody(maps);
        userApi.changePassword(requestBody).subscribe(new ChangePwdObserver(onDataBackService));
    }


    public final void resetPassword(String pwd,
                                    String apwd,
                                    String mobile,
                                    String smsCode,
                                    ResultCallbackAdapter<HttpGenBean> onDataBackService) {

        Intrinsics.checkNotNullParameter(pwd, "pwd");
        Intrinsics.checkNotNullParameter(apwd, "apwd");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(smsCode, "smsCode");

        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");


        // Reset sends no old password. The new password and its confirmation travel with the
        // mobile number and the SMS code.
        Map<String, ? extends Object> maps = MapsKt.<String, Object>mapOf(
                TuplesKt.to("plainPassword", pwd),
                TuplesKt.to("confirmPlainPassword", apwd),
                TuplesKt.to("mobile", mobile),
                TuplesKt.to("smsCode", smsCode)
        );
        RequestBody requestBody = RequestBodyFactory.Companion.toRequestBody(maps);
        // ResetPwdObserver passes the reply on without checking msgCode.
        userApi.forgetPassword(requestBody).subscribe(new ResetPwdObserver(onDataBackService));
    }


    public final void sendSmsCode(String mobile,
                                  ResultCallbackAdapter<HttpGenBean> onDataBackService) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");
        Map<String, ? extends Object> maps = MapsKt.<String, Object>mapOf(
                TuplesKt.to("mobile", mobile)
        );
        RequestBody requestBody = RequestBodyFactory.Companion.toRequestBody(maps);
        // The reply goes to SendSmsObserver, which reports any HttpGenBean as success whatever its
        // msgCode.
        userApi.sendForgetPwdCode(requestBody).subscribe(new SendSmsObserver(onDataBackService));
    }

}
