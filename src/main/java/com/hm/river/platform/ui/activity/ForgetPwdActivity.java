package com.hm.river.platform.ui.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.HttpGenBean;
import com.hm.river.platform.viewmodels.activity.ForgetPwdVM;

import app.inject.activity.ForgetPwdBaseActivity;
import app.system.device.ToastUtils;
import app.ui.binding2.ActivityForgetPwdBinding;

/**
 * 找回密码：an SMS code sent to the phone resets the password.
 */
public final class ForgetPwdActivity extends ForgetPwdBaseActivity<ActivityForgetPwdBinding, ForgetPwdVM> {

    @Override
    public int initContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public ForgetPwdVM initViewModel() {
        return new ViewModelProvider(this).get(ForgetPwdVM.class);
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
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().verifyButton.setOnClickListener(v -> getViewModel().sendCode());
        getBinding().subForgetButton.setOnClickListener(v -> {
            // null when one of the view model's checks failed; it has shown why.
            LiveData<HttpGenBean> result = getViewModel().resetPassword();
            if (result != null) {
                result.observe(this, this::onResetResult);
            }
        });
    }

    /**
     * The reset reply is passed on unchecked: msgCode 200 is success, any other code carries the
     * server's reason.
     */
    public void onResetResult(HttpGenBean bean) {
        if (bean.getMsgCode() == 200) {
            ToastUtils.INSTANCE.showCustomToast(this, "密码重置成功，请重新登录");
            finish();
        } else {
            ToastUtils.INSTANCE.showCustomToast(this, bean.getMsg());
        }
    }
}
