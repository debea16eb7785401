/*
 * Phone-binding screen backed by BindPhoneVM. A throttled tap on submitView asks the view model to
 * send a code. Each value later emitted by the view model's message text is handled as a
 * successful bind: an AppConstants event is posted on the default EventBus, a toast is shown and
 * the screen closes.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.BindPhoneVM;
import com.ruffian.library.widget.RTextView;

import org.greenrobot.eventbus.EventBus;

import app.system.device.ToastUtils;
import app.ui.binding2.BindPhoneBinding;
import app.state.AppConstants;
import app.inject.activity.BindPhoneBaseActivity;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class BindPhoneActivity extends BindPhoneBaseActivity {
    public BindPhoneActivity() {
    }

    @Override
    public BindPhoneVM initViewModel() {
        return new ViewModelProvider(this).get(BindPhoneVM.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ((BindPhoneVM) getViewModel()).getMessageText().observe(this, value -> onBindSuccess(this, value));
        // The observer registered above is tied to this activity's lifecycle, so no callback
        // reaches the screen after it is destroyed.
        RTextView codeView = ((BindPhoneBinding) getBinding()).submitView;
        // 获取验证码按钮，1 秒内只响应第一次点击
        com.jakewharton.rxbinding4.view.RxView.clicks(codeView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(unit -> onCodeButtonClicked(this, unit));
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    /**
     * The emitted string is ignored, so any emission, whatever its text, counts as success; the
     * event is posted before finish() is called.
     */
    public static final void onBindSuccess(BindPhoneActivity this$0, String it) {
        EventBus.getDefault().post(new AppConstants());
        ToastUtils.INSTANCE.show(this$0, "绑定成功");
        this$0.finish();
    }

    /**
     * Code sending is left entirely to the view model; the Unit click payload carries nothing.
     */
    public static final void onCodeButtonClicked(BindPhoneActivity this$0, Unit it) {
        ((BindPhoneVM) this$0.getViewModel()).sendCode();
    }
}
