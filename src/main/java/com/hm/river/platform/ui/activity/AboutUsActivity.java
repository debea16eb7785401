/*
 * Static about-us screen that supplies its base activity with the activity_about_us layout,
 * variable id 3 and a plain BaseViewModel, and adds no views or listeners of its own.
 */
package com.hm.river.platform.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;

import app.base.ui.BaseViewModel;
import app.inject.activity.AboutUsBaseActivity;

public final class AboutUsActivity extends AboutUsBaseActivity {

    public AboutUsActivity() {
    }

    @Override
    public void initView() {

    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    public int getStatusBarColor() {
        // Read as an ARGB color int, -1 is 0xFFFFFFFF, which is opaque white.
        return -1;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }
}
