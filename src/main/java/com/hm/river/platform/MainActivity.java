package com.hm.river.platform;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.BoardTaskTipActivity;
import com.hm.river.platform.viewmodels.activity.AppMsgVM;
import com.hm.river.platform.viewmodels.activity.BillboardTaskVM;
import com.hm.river.platform.viewmodels.activity.CheckPwdExpire;
import com.hm.river.platform.viewmodels.activity.MainVM;

import app.databinding.InjectActivity;
import app.map.overlay.AppConfig;
import app.river.locmap.ui.LocMapFragment;
import app.river.locmap.ui.LocMapFragment2;
import app.river.locmap.ui.MineFragment;
import app.river.locmap.ui.WebViewFragment;
import app.ui.binding2.AppMsgBinding;
import app.ui.binding2.MainBotBarBaseBinding;

/**
 * 主页：four tabs over the bottom bar. 0 and 2 are pages of the H5 app, 1 is the home map (the
 * AMap or the Mapbox screen, by AppConfig.mapProvider), 3 is the account tab. The extra home_tab
 * picks the tab to open; an H5 page switches tabs through JsBridge.goHome.
 */
public final class MainActivity extends InjectActivity<MainBotBarBaseBinding, MainVM> {
    public static final int TAB_COUNT = 4;

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public MainVM initViewModel() {
        return new ViewModelProvider(this).get(MainVM.class);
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
        getBinding().mainBotBar.setTabs("首页", "巡河", "工作台", "我的");
        getBinding().mainBotBar.setOnTabSelectedListener(this::showTab);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof WebViewFragment) {
                    // JsBridge.goHome posts the native tab index of the H5 tab asked for.
                    ((WebViewFragment) f).getViewModel().getResultCode().observe(f.getViewLifecycleOwner(), index -> getBinding().mainBotBar.select(index));
                }
            }
        }, false);
        getBinding().mainBotBar.select(getIntent().getIntExtra("home_tab", 0));
    }

    @Override
    public void getToData() {
        getViewModel().loadAppMsg().observe(this, this::showAppMsg);
        getViewModel().uploadCrashLog();
        new ViewModelProvider(this).get(CheckPwdExpire.class).scheduleCheck(1L);
        new ViewModelProvider(this).get(BillboardTaskVM.class).checkBoardTask(1000L).observe(this, this::showBoardTaskTip);
    }

    /**
     * Adds the tab's fragment the first time it is shown (the home tab at once) and hides the others, so
     * each tab keeps its state while another one is shown.
     */
    public void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.frameLayout, createTab(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            } else if (i == 0) {
                // The H5 home tab is made at once, hidden: its web view is the one that clear cache empties.
                Fragment home = createTab(0);
                transaction.add(R.id.frameLayout, home, "tab0").hide(home);
            }
        }
        transaction.commitNow();
    }

    public Fragment createTab(int index) {
        switch (index) {
            case 0:
                return WebViewFragment.newInstance(AppConfig.instance.getWebAppUrl() + "home");
            case 1:
                return "amap".equals(AppConfig.instance.getMapProvider()) ? new LocMapFragment() : new LocMapFragment2();
            case 2:
                return WebViewFragment.newInstance(AppConfig.instance.getWebAppUrl() + "work");
            default:
                return MineFragment.Companion.create();
        }
    }

    /**
     * A non-empty app notice shows over the home screen until its close button is tapped.
     */
    public void showAppMsg(String msg) {
        if (msg == null || msg.isEmpty()) return;
        AppMsgBinding msgBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_app_msgtip, null, false);
        msgBinding.setViewModel(new ViewModelProvider(this).get(AppMsgVM.class));
        msgBinding.firstText.setText(msg);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(msgBinding.getRoot());
        msgBinding.imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * names: the rivers whose billboards still wait for a check in this period.
     */
    public void showBoardTaskTip(String names) {
        Intent intent = new Intent(this, BoardTaskTipActivity.class);
        intent.putExtra("msg", names);
        startActivity(intent);
    }

    /**
     * Back first steps back in the shown H5 page.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tab" + getBinding().mainBotBar.getSelectedIndex());
        if (fragment instanceof WebViewFragment && ((WebViewFragment) fragment).pressBack()) {
            ((WebViewFragment) fragment).webGoBack();
        } else {
            super.onBackPressed();
        }
    }
}
