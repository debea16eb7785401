/*
 * Carries the result of a password reset back to ForgetPwdVM. A successful HttpGenBean is set on
 * the LiveData that resetPassword returned. An error is attached to UiState.ERROR and posted to
 * the view model's results, and onFinish posts LOGINTIMEOUT there too. Each method calls setValue,
 * so it must run on the main thread.
 */
package com.hm.river.platform.viewmodels.activity;

import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;

import app.network.ResultCallbackAdapter;
import app.network.UiState;

import com.hm.river.platform.bean.HttpGenBean;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPwdCallback extends ResultCallbackAdapter<HttpGenBean> {
	public final MutableLiveData<HttpGenBean> result;
	public final ForgetPwdVM viewModel;

	public ResetPwdCallback(MutableLiveData<HttpGenBean> result, ForgetPwdVM viewModel) {
		super();
		this.result = result;
		this.viewModel = viewModel;
	}
	@Override
	public void onSuccess(HttpGenBean t) {
		Intrinsics.checkNotNullParameter(t, "t");
		result.setValue(t);
	}
	@Override
	public void onErrorSpan(SpannableString error) {
		 Intrinsics.checkNotNullParameter(error, "error");

		UiState uiState = UiState.ERROR;
		uiState.setErrorSpan(error);
		viewModel.getResults().setValue(uiState);
	}
	@Override
	public void onFinish() {
		viewModel.getResults().setValue(UiState.LOGINTIMEOUT);
	}
}
