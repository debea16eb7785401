package com.hm.river.platform.ui.activity;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.AuthBean;
import com.hm.river.platform.viewmodels.activity.LoginVM;

import app.inject.activity.LoginBaseActivity;
import app.system.device.ToastUtils;
import app.ui.binding2.ActivityLoginBinding;

/**
 * 登录。Reached from the boot screen without a stored token, from logout, and through the implicit
 * action "activity.LoginActivity" with is_login_timeout when the session can no longer be
 * refreshed.
 */
public final class LoginActivity extends LoginBaseActivity<ActivityLoginBinding, LoginVM> {

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public LoginVM initViewModel() {
        return new ViewModelProvider(this).get(LoginVM.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public void initView() {
        hideToolbar();
        if (getIntent().getBooleanExtra("is_login_timeout", false)) {
            ToastUtils.INSTANCE.showCustomToast(this, "登录已过期，请重新登录");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().forgetPwdText.setOnClickListener(v -> startActivity(new Intent(this, ForgetPwdActivity.class)));
        // authResult is set once the tokens and the user profile are both stored.
        getViewModel().getAuthResult().observe(this, this::onLoggedIn);
    }

    /**
     * Opens the home screen in a new task, so Back does not return to any screen of the expired
     * session.
     */
    public void onLoggedIn(AuthBean authBean) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
