/*
 * Watches page loads in the WebView and reports them through the shared view model's LiveData.
 * When a page finishes, export state 1 is posted if the network is up; otherwise a toast is shown
 * and 0 is posted. A load error on the main page posts upload progress 1 and export state -1. An
 * HTTP 401 asks the view model to refresh the token. The view model is set through setViewModel
 * and each use checks it for null, so callbacks before that step skip the view model updates.
 */
package app.web.bridge;

import android.content.Context;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import app.map.overlay.LogUtil;
import app.system.device.NetworkUtils;
import app.system.device.ToastUtils;

import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.viewmodels.activity.OpenUrlVM;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUrlWebClient extends WebViewClient {
    public OpenUrlVM viewModel;

    public final void setViewModel(OpenUrlVM openUrlVM) {
        this.viewModel = openUrlVM;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtil.INSTANCE.logVerboseWithTag("-----onPageFinished", url == null ? "" : url);
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context applicationContext = MyAppcation.Companion.instance().getApplicationContext();
        // Connectivity is checked on each finished page, so the same page can end in state 1 or 0
        // depending on the network at that moment.
        if (networkUtils.isNetworkConnected(applicationContext)) {
            OpenUrlVM openUrlVM = this.viewModel;
            if (openUrlVM != null) {
                MutableLiveData<Integer> exportState = openUrlVM.getExportState();
                if (exportState != null) {
                    exportState.postValue(1);
                }
            }
        } else {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            Context applicationContext2 = MyAppcation.Companion.instance().getApplicationContext();
            toastUtils.showCustomToast(applicationContext2, "网络异常，请稍后重试！");
            OpenUrlVM openUrlVM2 = this.viewModel;
            if (openUrlVM2 != null) {
                MutableLiveData<Integer> exportState2 = openUrlVM2.getExportState();
                if (exportState2 != null) {
                    exportState2.postValue(0);
                }
            }
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        LogUtil.INSTANCE.logVerboseWithTag("-----onReceivedHttpAuthRequest-host", host == null ? "" : host);
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        LogUtil.INSTANCE.logDebugWithTag("-----onReceivedHttpError ", "" + (errorResponse != null ? Integer.valueOf(errorResponse.getStatusCode()) : null) + " " + (request != null ? request.getUrl() : null));
        if (errorResponse != null) {
            Integer statusCode = errorResponse.getStatusCode();
            // Only a 401 triggers a token refresh; other status codes are just logged. WebView
            // also calls this for sub-resources, so any asset answered with 401 refreshes the
            // token too.
            if (statusCode != null && statusCode.intValue() == 401) {
                OpenUrlVM openUrlVM = this.viewModel;
                if (openUrlVM != null) {
                    openUrlVM.refreshToken();
                }
            }
        }
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogUtil.INSTANCE.logDebug("-----onReceivedError " + (error != null ? Integer.valueOf(error.getErrorCode()) : null) + ' ' + (request != null && request.getUrl() != null ? request.getUrl().getEncodedPath() : null));
        String str = null;
        // The encoded path carries no scheme, host or query: a URL with path /app/list and a query
        // string gives "/app/list".
        String encodedPath = request != null && request.getUrl() != null ? request.getUrl().getEncodedPath() : null;
        OpenUrlVM openUrlVM = this.viewModel;
        String currentUrl = openUrlVM != null ? openUrlVM.getCurrentUrl() : null;
        // Only errors of the current page or of the root path switch to the error state
        if (!Intrinsics.areEqual(encodedPath, currentUrl)) {
            if (request != null && request.getUrl() != null) {
                str = request.getUrl().getEncodedPath();
            }
            // Example: a failing "/img/a.png" that differs from the current URL returns here with
            // no state change, while a failing "/" goes on.
            if (!Intrinsics.areEqual(str, "/")) {
                return;
            }
        }
        OpenUrlVM openUrlVM2 = this.viewModel;
        if (openUrlVM2 != null) {
            // Both values are posted only once the filter above passes: upload progress 1 first,
            // then export state -1.
            MutableLiveData<Integer> uploadProgress = openUrlVM2.getUploadProgress();
            if (uploadProgress != null) {
                uploadProgress.postValue(1);
            }
        }
        OpenUrlVM openUrlVM3 = this.viewModel;
        if (openUrlVM3 == null) {
            return;
        }
        MutableLiveData<Integer> exportState = openUrlVM3.getExportState();
        if (exportState == null) {
            return;
        }
        exportState.postValue(-1);
    }

    /**
     * Delegates to the default, which returns null, so the WebView loads each request itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
