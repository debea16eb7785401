/*
 * Shows the feedback form, whose fields and submit button the view model drives through the
 * layout. This class only watches the submit result, thanking the user and closing the screen on
 * success.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.FeedBackVM;

import app.inject.activity.FeedBackBaseActivity;
import app.system.device.ToastUtils;
import app.ui.binding2.FeedBackBaseBinding;

/**
 * 意见反馈。The layout's button runs the view model's submit command; this screen reports the result.
 */
public final class FeedBackActivity extends FeedBackBaseActivity<FeedBackBaseBinding, FeedBackVM> {

    @Override
    public int initContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackVM initViewModel() {
        return new ViewModelProvider(this).get(FeedBackVM.class);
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
        // 1 after a successful submit, -1 after an error.
        getViewModel().getSubmitResult().observe(this, result -> {
            // Only 1 counts as success. Any other value, not just -1, shows the failure toast and
            // keeps the form open for another try.
            if (result == 1) {
                ToastUtils.INSTANCE.showCustomToast(this, "提交成功，感谢您的反馈");
                finish();
            } else {
                ToastUtils.INSTANCE.showCustomToast(this, "提交失败，请稍后重试");
            }
        });
    }
}
