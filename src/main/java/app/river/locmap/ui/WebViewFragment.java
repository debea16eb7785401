/*
 * Shows a page in an H5 web view and reacts to OpenUrlVM state. The url arrives as the "url"
 * argument written by Factory.create; it is read in onCreate and loaded in initView, and the
 * chrome client must be assigned from outside before then. Observers set up in initListener reload
 * the page, step back, open other pages, or start the log-upload flow: a confirm dialog, then
 * UpLogActivity, then stopAllRivers and a JavaScript re-injection. EventBus registration and the
 * web view's pause, resume and destroy calls follow the view lifecycle.
 */
package app.river.locmap.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.R;
import com.hm.river.platform.bean.AuthBean;
import com.hm.river.platform.ui.browses.MyH5WebView;
import com.hm.river.platform.ui.browses.OpenUrlActivity;
import com.hm.river.platform.ui.dialog.UpLogActivity;
import com.hm.river.platform.viewmodels.activity.OpenUrlVM;
import com.ruffian.library.widget.RTextView;

import app.area.ConfirmDialogFragment;
import app.map.overlay.LocalDataCache;
import app.map.overlay.LogUtil;
import app.databinding.ViewIds;
import app.ui.binding2.WebViewBinding;
import app.state.AppSettings;
import app.callback.CancellableTask;
import app.viewmodel.browse.WebViewVM;
import app.web.bridge.FullscreenChromeClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class WebViewFragment extends InjectableFragmentD<WebViewBinding, OpenUrlVM> {
    public static final Factory Companion = new Factory(null);

    /**
     * Starts as "", and onCreate also maps a missing or null argument to "", so loadUrl receives
     * an empty string rather than null.
     */
    public String url = "";

    /**
     * Left null by the constructor. It is set through WebChromeClientSetter or
     * setMyWebChromeClient before initView, because reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    public FullscreenChromeClient myWebChromeClient;
    public final FullscreenChromeClient getMyWebChromeClient() {
        FullscreenChromeClient myWebChromeClient = this.myWebChromeClient;
        if (myWebChromeClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myWebChromeClient");
            throw null;
        }
        return myWebChromeClient;
    }
    public final void setMyWebChromeClient(FullscreenChromeClient myWebChromeClient) {
        Intrinsics.checkNotNullParameter(myWebChromeClient, "<set-?>");
        this.myWebChromeClient = myWebChromeClient;
    }
    /**
     * The confirm dialog is created on the first getDialog call, and the same instance is reused
     * by every later upload prompt.
     */
    public final Lazy dialog = LazyKt.lazy(DialogInitializer.INSTANCE);

    // Shared view model scoped to the hosting activity
    public final Lazy activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewVM.class), new ActivityStoreProvider(this), this::getDefaultViewModelCreationExtras, new ActivityFactoryProvider(this));

    /**
     * Registered in the constructor, since registration has to happen before the fragment is
     * created. Its input is the number of pending logs.
     */
    public ActivityResultLauncher<Integer> uploadLauncher;

    public final ConfirmDialogFragment getDialog() {
        return (ConfirmDialogFragment)this.dialog.getValue();
    }

    /**
     * Only reports whether the web view has back history; the actual back step is done by
     * webGoBack.
     */
    public final boolean pressBack() {
        return this.getBinding().webView.canGoBack();
    }

    public final void reload() {
        // While the view model reports running, the page is kept and JavaScript is injected again;
        // otherwise the whole page reloads.
        if (getViewModel().isRunning()) {
            this.getBinding().webView.injectJavascript();
        } else {
            this.getBinding().webView.reload();
        }
    }
    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_web_view;
    }

    @Override
    public OpenUrlVM initViewModel() {
        OpenUrlVM viewModel = new ViewModelProvider(this).get(OpenUrlVM.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).get(OpenUrlVM::class.java)");
        return viewModel;
    }

    public final WebViewVM getWebViewModel() {
        return (WebViewVM) activityViewModel.getValue();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: arguments holding "url" = "a/b.html" set url to that string, while arguments
        // without the key leave url as "".
        if( getArguments()!=null) {
             Bundle b =getArguments();
             if(b!=null) {
                 String s = b.getString(ARG_PARAM1);
                 if (s == null) {
                     s = "";
                 }
                 url = s;
             }
        }
        }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so AppSettings events reach
        // onMessageEvent only while a view and binding exist.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        WebView webView = this.getBinding().webView;
        if (webView != null) {
            webView.destroy();
        }

        // The cached views belong to the hierarchy being torn down; a new view refills the cache
        // through _$_findCachedViewById.
        this._$_clearFindViewByIdCache();
    }

    @Override public void initListener() {
        super.initListener();
        // Each observer forwards to a static handler below. A new token reloads the page, progress
        // code 1 goes back, a non-empty file name opens OpenUrlActivity, dialog state 1 starts the
        // upload prompt, upload progress shows the reload layout, and export state 1 marks the
        // view model running.
        OpenUrlVM viewModel = getViewModel();
        viewModel.getTokenLiveData().observe(this, authBean -> onTokenRefreshed(this, authBean));
        viewModel.getProgressState().observe(this, progressCode -> onProgressChanged(this, progressCode));
        viewModel.getFileName().observe(this, url -> onOpenUrlRequested(this, url));
        viewModel.getDialogState().observe(this, state -> onUploadDialogRequested(this, state));
        viewModel.getUploadProgress().observe(this, progress -> onUploadProgressChanged(this, progress));
        viewModel.getExportState().observe(this, progressCode -> onExportStateChanged(this, progressCode));
    }

    @Override
    public void initView() {
        WebViewBinding binding = this.getBinding();
        // The view model and chrome client are attached before loadUrl so the first load already
        // goes through them; getMyWebChromeClient throws here if no client was assigned.
        binding.webView.setVm(this.getViewModel());
        binding.webView.setWebChromeClient(this.getMyWebChromeClient());
        binding.webView.loadUrl(this.url);
        System.out.println("--------web frag = "+this.url);
        WebViewVM wvm = this.getWebViewModel();
        MyH5WebView webView = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.fragWebView");
        wvm.setWebView(webView);
        this.getViewModel().setCurrentUrl(this.url);
        this.loading("加载中...");
    }


    public final void uploadLogsIfNeeded() {
        // Pending logs are the two cached lists combined. For example, 2 and 3 entries give 5,
        // which becomes the "max" extra for UpLogActivity.
        final int pendingCount = LocalDataCache.INSTANCE.getAddInsLogList().size() + LocalDataCache.INSTANCE.getFindBroadList().size();
        // With nothing pending, the prompt is skipped and the flow goes straight to
        // observeUploadState.
        if (pendingCount == 0) {
            this.observeUploadState();
        } else {
            ConfirmDialogFragment confirmDialog = this.getDialog();
            confirmDialog.setMessage("是否现在上传巡查日志？");
            confirmDialog = this.getDialog();
            CancellableTask task = new CancellableTask() {
                @Override
                public void execute() {
                    WebViewFragment.this.uploadLauncher.launch(pendingCount);
                }

                // Declining does nothing, so observeUploadState is not reached on that path.
                @Override
                public void cancel() {
                }
            };
            confirmDialog.setCallback(task);
            confirmDialog = this.getDialog();
            confirmDialog.show(this.getChildFragmentManager(), "");
        }

    }

    public final void observeUploadState() {
        // The result value is not read; any emission from stopAllRivers re-injects JavaScript
        // through onRiversStopped.
        this.getViewModel().stopAllRivers().observe(this, result -> onRiversStopped(this, result));
    }

    /**
     * Shows the reload layout; a tap reloads the page and hides the layout again.
     */
    public final void showReloadButton() {
        ((LinearLayout)this._$_findCachedViewById(ViewIds.h_e_layout)).setVisibility(View.VISIBLE);
        ((RTextView)this._$_findCachedViewById(ViewIds.tv_reload)).setOnClickListener(view -> onReloadClicked(this, view));
    }

    public final void webGoBack() {
        // An open fullscreen custom view is closed first. Only without one does the web view step
        // back, and with no history nothing happens.
        if (this.getMyWebChromeClient().getCustomView() != null) {
            this.getMyWebChromeClient().hideCustomView();
        } else {
            if (this.getBinding().webView.canGoBack()) {
                this.getBinding().webView.goBack();
            }
        }

    }


    public static final WebViewFragment newInstance(String url) {
        return WebViewFragment.Companion.create(url);
    }

    private static final String ARG_PARAM1 = "url";
    public Map<Integer, View> _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The first lookup of an id calls findViewById on getView() and caches a hit, and later
        // lookups return the cached view. With no root view or no match it returns null and caches
        // nothing.
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Runs on the main thread whatever thread posted the event; any AppSettings event re-injects
     * JavaScript, and its content is ignored.
     */
    @org.greenrobot.eventbus.Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(AppSettings event) {
        this.getBinding().webView.injectJavascript();
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle so the web view pauses its own processing while the fragment is
        // paused; onResume undoes this.
        super.onPause();
            WebView webView = this.getBinding().webView;
            if (webView != null) {
                webView.onPause();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebView webView = this.getBinding().webView;
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    public int getStatuBarColor() {
        return -1;
    }

    public WebViewFragment() {
        this.url = "";
        this._$_findViewCache = new LinkedHashMap<>();
        // The contract turns the pending count into an UpLogActivity intent and handles the result
        // itself in parseResult, so the callback passed here has nothing left to do.
        ActivityResultLauncher<Integer>  uploadLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContract<Integer, String>() {
            public Intent buildIntent(Context context, int max) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, UpLogActivity.class);
                intent.putExtra("max", max);
                return intent;
            }

            @Override
            public String parseResult(int resultCode, Intent intent) {
                // Only result code 51 is acted on. With no intent, or with an isCan extra that is
                // false or missing, observeUploadState runs; isCan true leaves things as they are.
                if (resultCode == 51) {
                    if (intent != null) {
                        if (!intent.getBooleanExtra("isCan", false)) {
                            WebViewFragment.this.observeUploadState();
                        }
                    } else {
                        WebViewFragment.this.observeUploadState();
                    }
                }

                return "";
            }

            @Override
            public Intent createIntent(Context context, Integer max) {
                return this.buildIntent(context, ((Number) max).intValue());
            }
        }, WebViewFragment::onUploadResult);
        Intrinsics.checkNotNullExpressionValue(uploadLauncher, "registerForActivityResul…        }\n\n        }) { }");
        this.uploadLauncher = uploadLauncher;
    }

    // The upload result is already handled in parseResult
    public static final void onUploadResult(String result) {
    }

    public static final void onTokenRefreshed(WebViewFragment fragment, AuthBean authBean) {
        // The token value is not used; any refresh reloads the whole page.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LogUtil.Companion.logInfo(" ----webfragment--刷成了TOKEN");
        fragment.getBinding().webView.reload();
        }
    public static final void onProgressChanged(WebViewFragment fragment, Integer code) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Code 1 steps back only when history exists; null and any other code are ignored.
        if (code != null && code.intValue() == 1 && fragment.getBinding().webView.canGoBack()) {
            fragment.getBinding().webView.goBack();
        }
        }
    public static final void onOpenUrlRequested(WebViewFragment fragment, String url) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String it =url;
        // Null or empty values are ignored; otherwise the value goes to OpenUrlActivity under the
        // "browurl" key.
        if (!(it == null || it.length() == 0)) {
            Intent intent = new Intent(fragment.getContext(), OpenUrlActivity.class);
            intent.putExtra("browurl", it);
            fragment.startActivity(intent);
        }
        }
    public static final void onUploadDialogRequested(WebViewFragment fragment, Integer code) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only code 1 starts the upload flow; null and other codes are ignored.
        if (code != null && code.intValue() == 1) fragment.uploadLogsIfNeeded();
        }
    public static final void onUploadProgressChanged(WebViewFragment fragment, Integer progress) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The progress value is not read; every emission shows the reload layout.
        fragment.showReloadButton();
        }
    public static final void onExportStateChanged(WebViewFragment fragment, Integer code) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Code 1 marks the view model running, which makes reload inject JavaScript instead of
        // reloading. success is called for every value, null included.
        if (code != null && code.intValue() == 1) fragment.getViewModel().setRunning(true);
        fragment.success();
        }
    public static final void onReloadClicked(WebViewFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().webView.reload();
        ((LinearLayout) fragment._$_findCachedViewById(ViewIds.h_e_layout)).setVisibility(View.GONE);
        }
    public static final void onRiversStopped(WebViewFragment fragment, Integer result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().webView.injectJavascript();
        }

    public static final class Factory {
        /**
         * Stores url under the same "url" key that onCreate reads; checkNotNullParameter rejects a
         * null url with an exception.
         */
        public final WebViewFragment create(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            WebViewFragment fragment = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
