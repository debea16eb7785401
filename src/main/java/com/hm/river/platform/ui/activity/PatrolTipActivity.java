/*
 * Static screen that tells what a patrol must record. It loads no data, so the plain BaseViewModel
 * is enough, and its only action, the button, closes it.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;

import app.base.ui.BaseViewModel;
import app.inject.activity.PatrolTipBaseActivity;
import app.ui.binding2.ButtonTextsBinding;

/**
 * Shows what a patrol needs to count (its length and its log entries); the button closes it.
 */
public final class PatrolTipActivity extends PatrolTipBaseActivity<ButtonTextsBinding, BaseViewModel> {

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        super.initListener();
        getBinding().commitButton.setOnClickListener(view -> finish());
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_patrol_tip;
    }

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }
}
