/*
 * Runs an in-app browser page. initView reads the "browurl" and "tit" extras, joins the binding's
 * MyH5WebView to this activity's OpenUrlVM and loads the URL kept in the VM. initListener then
 * reacts to the VM's LiveData: a token change reloads the page, progress state 1 goes back, a
 * non-empty file name opens another OpenUrlActivity on that URL, and a result code returns to
 * MainActivity on that tab. Back presses leave fullscreen video first, then web history, then the
 * screen. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.hm.river.platform.ui.browses;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.OpenUrlVM;

import app.ui.binding2.OpenUrlBindingBase;
import app.web.bridge.BaseInjectActivity;
import app.web.bridge.FullscreenChromeClient;

/**
 * In-app browser: opens the page of the "browurl" extra (titled by "tit") in a MyH5WebView joined
 * to its OpenUrlVM, so H5 pages keep the JS bridge.
 */
public final class OpenUrlActivity extends BaseInjectActivity<OpenUrlBindingBase, OpenUrlVM> {
    /**
     * Both initView and onBackPressed use this client, and onBackPressed calls getCustomView on
     * it, so it must be assigned before either runs.
     */
    public FullscreenChromeClient myWebChromeClient;

    @Override
    public int initContentView() {
        return R.layout.activity_open_url;
    }

    @Override
    public OpenUrlVM initViewModel() {
        return new ViewModelProvider(this).get(OpenUrlVM.class);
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
        String url = getIntent().getStringExtra("browurl");
        String title = getIntent().getStringExtra("tit");
        if (title != null) {
            setToolbarTitle(title);
        }
        MyH5WebView webView = getBinding().webView;
        // setVm must come before loadUrl. The JavaScript interface that setVm adds only takes
        // effect on the next page load, and the web client must already forward that page's events
        // to the VM.
        webView.setVm(getViewModel());
        webView.setWebChromeClient(myWebChromeClient);
        // A missing extra becomes an empty URL. The page is loaded from the URL stored in the VM,
        // so the VM and the WebView start from the same address.
        getViewModel().setCurrentUrl(url == null ? "" : url);
        webView.loadUrl(getViewModel().getCurrentUrl());
    }

    @Override
    public void initListener() {
        super.initListener();
        OpenUrlVM vm = getViewModel();
        vm.getTokenLiveData().observe(this, authBean -> getBinding().webView.reload());
        vm.getProgressState().observe(this, code -> {
            // Only state 1 acts; a null or any other code is ignored.
            if (code != null && code == 1) {
                onBackPressed();
            }
        });
        vm.getFileName().observe(this, url -> {
            // A null or empty name is ignored. Each other value stacks a new browser instance on
            // that URL.
            if (url != null && url.length() != 0) {
                startActivity(new Intent(this, OpenUrlActivity.class).putExtra("browurl", url));
            }
        });
        vm.getResultCode().observe(this, tab -> {
            // finish() closes this browser, so going back from the chosen home tab does not return
            // to it.
            startActivity(new Intent(this, MainActivity.class).putExtra("home_tab", tab));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back handling goes in this order: leave the fullscreen custom view, then step back in
        // the page history, and only then close the activity.
        if (myWebChromeClient.getCustomView() != null) {
            myWebChromeClient.hideCustomView();
        } else if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView's destroy also removes the upload observer that setVm registered with
        // observeForever. Without that call, the VM would keep a reference to the destroyed view.
        getBinding().webView.destroy();
        super.onDestroy();
    }
}
