package com.hm.river.platform.ui.browses;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.hm.river.platform.bean.UpLoadFileBean;
import com.hm.river.platform.viewmodels.activity.OpenUrlVM;

import app.web.bridge.JsBridge;
import app.web.bridge.JsCommandBuilder;
import app.web.bridge.OpenUrlWebClient;

import java.util.List;

/**
 * The WebView of the H5 pages. setVm joins it to an OpenUrlVM: the page reaches the native side
 * through JsBridge (window.android), page events go to the VM through OpenUrlWebClient, and the
 * files uploaded for the page are handed back to it with getFileList. The host sets its
 * FullscreenChromeClient.
 */
public class MyH5WebView extends WebView {
    public static final String BRIDGE_NAME = "android";

    public final OpenUrlWebClient webClient = new OpenUrlWebClient();
    public OpenUrlVM vm;
    public final Observer<List<UpLoadFileBean>> uploadObserver = this::sendFileList;

    public MyH5WebView(Context context) {
        this(context, null);
    }

    public MyH5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(webClient);
    }

    public final void setVm(OpenUrlVM vm) {
        this.vm = vm;
        webClient.setViewModel(vm);
        addJavascriptInterface(new JsBridge(vm), BRIDGE_NAME);
        vm.getUploadResults().observeForever(uploadObserver);
    }

    /**
     * Asks the loaded page to reload its data, keeping the page itself.
     */
    public final void injectJavascript() {
        loadUrl(JsCommandBuilder.INSTANCE.reloadPageScript());
    }

    public final void sendFileList(List<UpLoadFileBean> files) {
        loadUrl(JsCommandBuilder.INSTANCE.fileListScript(files));
    }

    @Override
    public void destroy() {
        if (vm != null) {
            vm.getUploadResults().removeObserver(uploadObserver);
        }
        super.destroy();
    }
}
