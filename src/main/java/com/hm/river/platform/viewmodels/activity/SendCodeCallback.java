/*
 * Callback for ForgetPwdVM's SMS code request that ignores every outcome: success, error and
 * finish do nothing beyond null checks, so the screen gets no signal about the request.
 */
package com.hm.river.platform.viewmodels.activity;

import android.text.SpannableString;

import app.network.ResultCallbackAdapter;

import com.hm.river.platform.bean.HttpGenBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 找回密码发送验证码
 */
public final class SendCodeCallback extends ResultCallbackAdapter<HttpGenBean> {


    @Override
    public void onErrorSpan(SpannableString error) {
        Intrinsics.checkNotNullParameter(error, "error");      }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(HttpGenBean t) {
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
