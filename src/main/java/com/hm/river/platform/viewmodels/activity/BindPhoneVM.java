/*
 * Holds the phone-binding screen state: two-way LiveData inputs for the phone number and SMS code,
 * plus ObservableFields that drive the code button's label and enabled flag. sendCode validates
 * the number, asks UserService for an SMS code and starts a 60-second countdown that disables the
 * button and rewrites its text each second until it resets. bindPhone validates both inputs and
 * sends them to UserService.login. Network failures reach the base class results LiveData as
 * UiState values, and onCleared disposes the countdown so the timer stops with the ViewModel.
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
import app.net.service.UserService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class BindPhoneVM extends BaseViewModel {
    public Context appContext;
    public UserService bindPhoneRepo;
    public MutableLiveData<String> phoneInput = new MutableLiveData<>("");
    public MutableLiveData<String> codeInput = new MutableLiveData<>("");
    /**
     * Length of the countdown in seconds and also the tick count startCountdown asks for, so the
     * button text runs from 59 down to 0.
     */
    public final long countdownSeconds = 60L;
    public ObservableField<String> codeButtonText = new ObservableField<>("获取验证码");
    public ObservableField<Boolean> codeButtonEnabled = new ObservableField<>(true);
    /**
     * Bound click handler; it runs bindPhone through triggerSendCode, not sendCode.
     */
    public ClickCommand sendCodeAction;
    public MutableLiveData<String> messageText = new MutableLiveData<>();
    /**
     * Subscription of the running countdown, kept only so onCleared can dispose it.
     */
    private Disposable countdownDisposable;

    public BindPhoneVM(Context context, SavedStateHandle savedStateHandle, UserService bindPhoneRepo) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(bindPhoneRepo, "bindPhoneRepo");
        this.appContext = context;
        this.bindPhoneRepo = bindPhoneRepo;
        this.sendCodeAction = new ClickCommand() {
            @Override
            public void execute() {
                BindPhoneVM.triggerSendCode(BindPhoneVM.this);
            }
        };
    }

    /**
     * Nothing is sent and no countdown starts when the number fails isChinaMobile; a null input is
     * tested as an empty string. On a valid number the countdown starts right after the request is
     * issued, without waiting for its result.
     */
    public final void sendCode() {
        String phone = getPhoneInput().getValue();
        if (!RegexUtils.INSTANCE.isChinaMobile(phone == null ? "" : phone)) {
            ToastUtils.INSTANCE.showCustomToast(this.appContext, "请输入正确的手机号");
            return;
        } else {
            UserService repo = bindPhoneRepo;
            // Throws if the phone value is null, before it reaches the repository.
            Intrinsics.checkNotNull(getPhoneInput().getValue());
            repo.sendSmsCode((String) getPhoneInput().getValue(), new ResultCallbackAdapter<String>() {
                @Override
                public void onSuccess(String t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                }

                @Override
                public void onErrorSpan(SpannableString error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The error span is set on the UiState.ERROR object itself, and that same
                    // object is posted to results, so observers read the message from it.
                    UiState uiState = UiState.ERROR;
                    uiState.setErrorSpan(error);
                    BindPhoneVM.this.getResults().setValue(uiState);
                }

                @Override
                public void onFinish() {
                    // onFinish posts LOGINTIMEOUT to results.
                    BindPhoneVM.this.getResults().setValue(UiState.LOGINTIMEOUT);
                }
            });
        }

        startCountdown();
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

    public final MutableLiveData<String> getMessageText() {
        return this.messageText;
    }

    public final ClickCommand getSendCodeAction() {
        return this.sendCodeAction;
    }

    /**
     * Checks run in order: phone format first, then a non-empty code. The first failure shows a
     * toast and stops, so login is called only with a number that passed isChinaMobile and a code
     * of at least one character.
     */
    public final void bindPhone() {
        String phone = this.phoneInput.getValue();
        if (phone == null) {
            phone = "";
        }
        if (!RegexUtils.INSTANCE.isChinaMobile(phone)) {
            ToastUtils.INSTANCE.showCustomToast(this.appContext, "请输入正确的手机号");
        } else if (getCodeInput().getValue() == null || getCodeInput().getValue().length() == 0) {
            ToastUtils.INSTANCE.showCustomToast(this.appContext, "验证码不能为空");
        } else {
            bindPhoneRepo.login(phone, getCodeInput().getValue(), new ResultCallbackAdapter<String>() {
                        @Override
                        public void onSuccess(String t) {
                            Intrinsics.checkNotNullParameter(t, "t");
                            // Success only clears messageText; the returned string is not used.
                            BindPhoneVM.this.getMessageText().setValue("");
                        }

                        @Override
                        public void onErrorSpan(SpannableString error) {
                            Intrinsics.checkNotNullParameter(error, "error");
                            UiState uiState = UiState.ERROR;
                            uiState.setErrorSpan(error);
                            BindPhoneVM.this.getResults().setValue(uiState);
                        }

                        @Override
                        public void onFinish() {
                            BindPhoneVM.this.getResults().setValue(UiState.LOGINTIMEOUT);
                        }
                    }
            );
        }
    }

    /**
     * Entry point of sendCodeAction; it calls bindPhone.
     */
    public static void triggerSendCode(BindPhoneVM bindPhoneVM) {
        bindPhoneVM.bindPhone();
    }

    /**
     * Runs on each countdown tick, so the button stays disabled until updateCountdown re-enables
     * it at zero.
     */
    public static void disableCodeButton(BindPhoneVM bindPhoneVM, Long it) {
        bindPhoneVM.codeButtonEnabled.set(false);
    }

    /**
     * Converts a tick count to remaining seconds: tick 1 gives 59, tick 60 gives 0.
     */
    public static Long remainingSeconds(BindPhoneVM that, Long it) {
        long l = that.countdownSeconds;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return Long.valueOf(l - it);
    }

    /**
     * Zero restores the original label and re-enables the button. Any other value is shown as the
     * number followed by the seconds suffix, for example 45秒后获取.
     */
    public static void updateCountdown(BindPhoneVM bindPhoneVM, Long seconds) {
        if (seconds != null && seconds == 0L) {
            ObservableField<String> observableField = bindPhoneVM.codeButtonText;
            observableField.set("获取验证码");
            bindPhoneVM.codeButtonEnabled.set(true);
        } else {
            bindPhoneVM.codeButtonText.set(seconds + "秒后获取");
        }
    }

    public final void startCountdown() {
        // intervalRange(1, 60, 0, 1 s) emits 1 to 60 on RxJava's computation scheduler, the first
        // at once and then one per second. map turns these into 59 down to 0, so after 59 seconds
        // updateCountdown sees 0 and resets the button. There is no observeOn, and only
        // ObservableFields are written from this thread.
        this.countdownDisposable = Observable.intervalRange(1L, this.countdownSeconds, 0L, 1L, TimeUnit.SECONDS)
                .doOnNext((seconds) -> {
                    disableCodeButton(this, seconds);
                })
                .map((seconds) -> {
                    long l = this.countdownSeconds;
                    Intrinsics.checkNotNullExpressionValue(seconds, "it");
                    return l - seconds;
                }).subscribe((countdown) -> updateCountdown(this, countdown));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The field is null until the first countdown; disposing stops pending ticks from writing
        // to the fields after the ViewModel is cleared.
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
        }
    }
}
