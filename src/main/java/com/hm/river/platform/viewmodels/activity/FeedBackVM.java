/*
 * Collects feedback text, phone and email through two-way ObservableFields and submits them with
 * FeedbackRepo when submitAction is clicked. submitFeedback validates the input first and shows a
 * toast on the first failure. The outcome arrives on submitResult as 1 for success and -1 for an
 * error, while onFinish posts LOGINTIMEOUT to the base class results.
 */
package com.hm.river.platform.viewmodels.activity;

import android.content.Context;
import android.text.SpannableString;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.network.ResultCallbackAdapter;
import app.network.UiState;
import app.base.ui.BaseViewModel;
import app.system.device.RegexUtils;
import app.system.device.ToastUtils;
import app.ui.common.ClickCommand;
import app.net.service.ExportRepo;
import app.net.service.FeedbackRepo;

import com.hm.river.platform.bean.FeedBackBean;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackVM extends BaseViewModel {
    public Context context;
    public FeedbackRepo feedBackRepo;
    public ObservableField<String> contentInput = new ObservableField("");
    public ObservableField<String> phoneInput = new ObservableField("");
    public ObservableField<String> emailInput = new ObservableField("");
    /**
     * 1 after a successful submit, -1 after an error; empty until the first response.
     */
    public MutableLiveData<Integer> submitResult = new MutableLiveData<>();
    public ClickCommand submitAction;


    /**
     * fileDownRepo is null-checked but not stored.
     */
    public FeedBackVM(Context context, SavedStateHandle savedStateHandle, FeedbackRepo feedBackRepo, ExportRepo fileDownRepo) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(feedBackRepo, "feedBackRepo");
        Intrinsics.checkNotNullParameter(fileDownRepo, "fileDownRepo");
        this.context = context;
        this.feedBackRepo = feedBackRepo;
        this.submitAction = new ClickCommand() {
            @Override
            public void execute() {
                FeedBackVM.triggerSubmit(FeedBackVM.this);
            }
        };
    }


    /**
     * Checks run in order: non-empty content, then a phone number that passes isChinaMobile, so a
     * phone is required and an empty one is rejected. The email is sent without any check, and
     * nulls are tested as empty strings.
     */
    public final void submitFeedback() {
        String content = contentInput.get();
        if (content == null) {
            content = "";
        }
        String phone = phoneInput.get();
        if (content.length() == 0) {
            ToastUtils.INSTANCE.showCustomToast(this.context, "请输入内容");
        } else if (!RegexUtils.INSTANCE.isChinaMobile(phone != null ? phone : "")) {
            ToastUtils.INSTANCE.showCustomToast(this.context, "请输入正确的手机号");
        } else {
            // Arguments go in the order content, email, phone, which differs from the field order;
            // the raw field values are passed, not the null-substituted copies.
            this.feedBackRepo.submitFeedback(contentInput.get(), emailInput.get(), phoneInput.get(), new ResultCallbackAdapter<FeedBackBean>() {
                @Override
                public void onSuccess(FeedBackBean t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    FeedBackVM.this.getSubmitResult().setValue(1);
                }

                @Override
                public void onErrorSpan(SpannableString error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The error text is dropped, so observers only learn that the submit failed.
                    FeedBackVM.this.getSubmitResult().setValue(-1);
                }

                @Override
                public void onFinish() {
                    FeedBackVM.this.getResults().setValue(UiState.LOGINTIMEOUT);
                }
            });

        }
    }

    public static void triggerSubmit(FeedBackVM feedBackVM) {
        feedBackVM.submitFeedback();
    }

    public final ClickCommand getSubmitAction() {
        return this.submitAction;
    }

    public final ObservableField<String> getContentInput() {
        return this.contentInput;
    }

    public final MutableLiveData<Integer> getSubmitResult() {
        return this.submitResult;
    }

    public final ObservableField<String> getEmailInput() {
        return this.emailInput;
    }

    public final ObservableField<String> getPhoneInput() {
        return this.phoneInput;
    }
}
