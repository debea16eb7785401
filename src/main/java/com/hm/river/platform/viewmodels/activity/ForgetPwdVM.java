/*
 * Drives the password-recovery screen: inputs for the new and confirmed password, phone and SMS
 * code, plus a code button whose label and enabled flag follow a 60-second countdown. sendCode
 * checks the phone, requests a code with SendCodeCallback and starts the countdown. resetPassword
 * validates all four inputs and, if they pass, calls PasswordRepo with a ResetPwdCallback that
 * fills the LiveData it returns. Errors reach the base class results through that callback, and
 * onCleared disposes the countdown.
 */
package com.hm.river.platform.viewmodels.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.base.ui.BaseViewModel;
import app.system.device.RegexUtils;
import app.system.device.ToastUtils;
import app.net.service.PasswordRepo;

import com.hm.river.platform.bean.HttpGenBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.concurrent.TimeUnit;

/**
 * 找回密码
 */
public final class ForgetPwdVM extends BaseViewModel {
    public Context context;
    public PasswordRepo pwdRepo;
    public MutableLiveData<String> newPwdInput = new MutableLiveData<>("");
    public MutableLiveData<String> confirmPwdInput = new MutableLiveData<>("");
    public MutableLiveData<String> phoneInput = new MutableLiveData<>("");
    public MutableLiveData<String> codeInput = new MutableLiveData<>("");
    /**
     * Countdown length in seconds, also used as the tick count passed to intervalRange.
     */
    public final long countdownSeconds = 60;
    public ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    public ObservableField<Boolean> codeButtonEnabled = new ObservableField<>(true);
    private Disposable countdownDisposable;

    public ForgetPwdVM(Context context, SavedStateHandle savedStateHandle, PasswordRepo modifyPwdRepo) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(modifyPwdRepo, "modifyPwdRepo");
        this.context = context;
        this.pwdRepo = modifyPwdRepo;
    }

    public final MutableLiveData<String> getNewPwdInput() {
        return this.newPwdInput;
    }

    public final MutableLiveData<String> getConfirmPwdInput() {
        return this.confirmPwdInput;
    }

    public final MutableLiveData<String> getPhoneInput() {
        return this.phoneInput;
    }

    public final MutableLiveData<String> getCodeInput() {
        return this.codeInput;
    }

    public final ObservableField<String> getCodeButtonText() {
        return this.codeButtonText;
    }

    public final ObservableField<Boolean> getCodeButtonEnabled() {
        return this.codeButtonEnabled;
    }

    @SuppressLint("CheckResult")
    public final void sendCode() {
        // An invalid or null number shows a toast and returns before any request or countdown. A
        // valid one starts the countdown as soon as the request is sent, since SendCodeCallback
        // reports nothing back.
        String phone = phoneInput.getValue();
        if (!RegexUtils.INSTANCE.isChinaMobile(phone == null ? "" : phone)) {
            ToastUtils.INSTANCE.showCustomToast(this.context, "请输入正确的手机号");
            return;
        } else {
            this.pwdRepo.sendSmsCode(phoneInput.getValue(), new SendCodeCallback());
        }
        this.startCountdown();
    }

    @SuppressLint("CheckResult")
    public final LiveData<HttpGenBean> resetPassword() {
        CharSequence newPwd = newPwdInput.getValue();
        boolean isNewPwdEmpty = newPwd == null || newPwd.length() == 0;
        ToastUtils toastUtil;
        Context context;
        String content = null;
        if (isNewPwdEmpty) {
            toastUtil = ToastUtils.INSTANCE;
            context = this.context;
            content = "请输入新密码";
            toastUtil.showCustomToast(context, content);
            return null;
        } else if (!StringsKt.equals(newPwdInput.getValue(), confirmPwdInput.getValue(), false)) {
            toastUtil = ToastUtils.INSTANCE;
            context = this.context;
            content = "2次密码输入不一致";
            toastUtil.showCustomToast(context, content);
            return null;
        } else if (!(new Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&])(?=.*\\d)\\S{8,}$"))
                .matches(String.valueOf(newPwdInput.getValue()))) {
            toastUtil = ToastUtils.INSTANCE;
            context = this.context;
            content = "您的密码强度过低，密码必须是包含大小写字母、数字、特殊字符!@#$%^&的8位字符组合，请重新设置密码~\n";
            toastUtil.showCustomToast(context, content);
            return null;
        } else if (phoneInput.getValue() == null || Intrinsics.areEqual(phoneInput.getValue(), "")) {
            toastUtil = ToastUtils.INSTANCE;
            context = this.context;
            content = "请输入手机号";
            toastUtil.showCustomToast(context, content);
            return null;
        } else if (codeInput.getValue() == null || Intrinsics.areEqual(codeInput.getValue(), "")) {
            toastUtil = ToastUtils.INSTANCE;
            context = this.context;
            content = "验证码不能为空";
            toastUtil.showCustomToast(context, content);
            return null;
        }
        MutableLiveData result = new MutableLiveData();
        // Every value is non-null by now: the checks above reject a null new password, phone and
        // code, and the equality check makes confirm match the new password. Appending an empty
        // string therefore leaves each value unchanged.
        this.pwdRepo.resetPassword(Intrinsics.stringPlus(newPwdInput.getValue(), ""),
                Intrinsics.stringPlus(confirmPwdInput.getValue(), ""), Intrinsics.stringPlus(phoneInput.getValue(), ""),
                Intrinsics.stringPlus(codeInput.getValue(), ""),
                new ResetPwdCallback(result, this));
        return result;
    }

    @SuppressLint("CheckResult")
    public final void startCountdown() {
        // Emits 1 to 60 once per second on RxJava's computation scheduler. map turns these into 59
        // down to 0, and only ObservableFields are written from there.
        this.countdownDisposable = Observable.intervalRange(1L, this.countdownSeconds, 0L, 1L, TimeUnit.SECONDS)
                .doOnNext((seconds) -> {
                    disableCodeButton(this, seconds);
                })
                .map((seconds) -> {
                    return this.countdownSeconds - seconds;
                }).subscribe((countdown) -> {
                    updateCountdown(this, countdown);
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Null until the first countdown; disposing stops ticks after the ViewModel is cleared.
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
        }
    }

    public static void disableCodeButton(ForgetPwdVM forgetPwdVM, Long tick) {
        forgetPwdVM.codeButtonEnabled.set(false);
    }

    /**
     * Tick 1 gives 59 and tick 60 gives 0.
     */
    public static Long remainingSeconds(ForgetPwdVM forgetPwdVM, Long tick) {
        return Long.valueOf(forgetPwdVM.countdownSeconds - tick);
    }

    public static void updateCountdown(ForgetPwdVM forgetPwdVM, Long tick) {
        // At 0 the label resets and the button is enabled again; other values are shown as the
        // number followed by the seconds suffix.
        if (tick != null && tick.longValue() == 0) {
            ObservableField<String> buttonText = forgetPwdVM.codeButtonText;
            buttonText.set("获取验证码");
            forgetPwdVM.codeButtonEnabled.set(true);
        } else {
            forgetPwdVM.codeButtonText.set(tick + "秒后获取");
        }
    }

}
