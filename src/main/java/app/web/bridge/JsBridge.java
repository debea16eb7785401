/*
 * Exposes native methods to the page's JavaScript. The page can read the stored user info, the
 * token, the map provider and the API host, and it can ask the native side to switch tabs, open
 * pages, preview images, pick photos, count or upload cached logs, and go back. Most requests are
 * posted into LiveData fields of the shared view model, or handed to its methods. Opening another
 * page and previewing images are done here directly. JSON arguments are turned into beans with
 * Gson before use.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.bean.ThridLinkBean;
import com.hm.river.platform.bean.UpLoadFileBean;
import com.hm.river.platform.ui.browses.OpenUrlActivity;
import com.hm.river.platform.viewmodels.activity.OpenUrlVM;
import com.luck.picture.lib.entity.LocalMedia;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.map.overlay.LocalDataCache;
import app.map.overlay.LogUtil;
import app.map.overlay.UrlBuilder;
import app.system.device.DeviceUtils;
import app.system.device.NetworkUtils;
import app.system.device.PictureUtils;
import app.system.device.RegexUtils;
import app.system.device.ToastUtils;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class JsBridge {
    public OpenUrlVM viewModel;

    public JsBridge(OpenUrlVM openUrlVM) {
        this.viewModel = openUrlVM;
    }

    /**
     * Annotated methods can be called from page script once this object is registered on the
     * WebView. Those calls run off the main thread, so state goes out through postValue.
     */
    @JavascriptInterface
    public final String getUserInfo() {
        LogUtil.INSTANCE.logInfo("-----------MyPres.userInfo = " + AppPrefs.INSTANCE.getUserInfo());
        return AppPrefs.INSTANCE.getUserInfo();
    }


    @JavascriptInterface
    public final String getAuthToken() {
        LogUtil.INSTANCE.logInfo("---------getAuthToken ");
        return AppPrefs.INSTANCE.getToken();
    }

    @JavascriptInterface
    public final String getMapType() {
        LogUtil.INSTANCE.logInfo("--------\u83b7\u53d6\u5730\u56fe\u7c7b\u578b " + AppConfig.instance.getMapProvider());
        return AppConfig.instance.getMapProvider();
    }

    @JavascriptInterface
    public final void goHome(int h5Tab) {
        LogUtil.INSTANCE.logInfo("--------goHome tab= " + h5Tab);
        // Map the H5 tab number to the native tab index
        int nativeTab = 3;
        // Worked mapping: 1 gives 0, 2 gives 1, 3 gives 2, 4 keeps the default 3, and any other
        // number also gives 0.
        if (h5Tab != 1) {
            if (h5Tab == 2) {
                nativeTab = 1;
            } else if (h5Tab == 3) {
                nativeTab = 2;
            } else if (h5Tab != 4) {
                nativeTab = 0;
            }
        } else {
            nativeTab = 0;
        }
        this.viewModel.getResultCode().postValue(nativeTab);
    }

    @JavascriptInterface
    public final void jumpSinH5(String path) {
        // substringAfter keeps what follows the first slash, or the whole path if it has none. So
        // "/pages/list" becomes "pages/list" and "a/b" becomes "b", which is appended to the web
        // app base URL with no separator added.
        String url = AppConfig.instance.getWebAppUrl() + StringsKt.substringAfter(path, "/", path);
        LogUtil.INSTANCE.logInfo("-------\u62fc\u63a5\u8fc7\u540e\u7684-jumpSinH5= " + url);
        this.viewModel.getFileName().postValue(url);
    }

    @JavascriptInterface
    public final void jumpThridLink(String str) {
        LogUtil.INSTANCE.logInfo("-------jumpThridLink= " + str);
        ThridLinkBean thridLinkBean = new Gson().fromJson(str, ThridLinkBean.class);
        OpenUrlVM openUrlVM = this.viewModel;
        Intent intent = new Intent(openUrlVM.getContext(), OpenUrlActivity.class);
        // The classroom type picks the target. Type 1 opens the web app classroom view by id. Type
        // 2 opens the bean's outer link with its name as the title extra. Type 3 opens the web app
        // article by id.
        int classroomType = thridLinkBean.getClassroomType();
        if (classroomType == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(AppConfig.instance.getWebAppUrl());
            sb.append("classroom-view?id=");
            intent.putExtra("browurl", sb.append(thridLinkBean.getId()).toString());
        } else if (classroomType == 2) {
            intent.putExtra("browurl", thridLinkBean.getOuterChain());
            intent.putExtra("tit", thridLinkBean.getName());
        } else if (classroomType == 3) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(AppConfig.instance.getWebAppUrl());
            sb2.append("classroom-article?id=");
            intent.putExtra("browurl", sb2.append(thridLinkBean.getId()).toString());
        }
        this.viewModel.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public final void evokeAlbum() {
        LogUtil.INSTANCE.logInfo("-----evokeAlbu ");
        this.viewModel.evokeAlbum();
    }

    @JavascriptInterface
    public final void lookImgs(String imagesJson, int position) {
        LogUtil.INSTANCE.logInfo("--------H5\u4f20\u56fe\u7247\u6570\u7ec4\u7ed9\u6211\u5c55\u793a " + imagesJson);
        // The token subclass supplies the generic list type, so Gson builds UpLoadFileBean
        // elements instead of maps.
        Object fromJson = new Gson().fromJson(imagesJson, new UploadFileListToken().getType());
        List<UpLoadFileBean> list = (List) fromJson;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (UpLoadFileBean upLoadFileBean : list) {
            LocalMedia localMedia = new LocalMedia();
            // If the text before the first slash (or the whole name, when it has no slash) passes
            // RegexUtils' year-month check, "files/" is prefixed before the tokened URL is built;
            // any other name is used unchanged.
            if (RegexUtils.INSTANCE.isYearMonth(StringsKt.substringBefore(upLoadFileBean.getFullFilename(), "/", upLoadFileBean.getFullFilename()))) {
                localMedia.setPath(UrlBuilder.INSTANCE.buildFileUrlWithToken("files/" + upLoadFileBean.getFullFilename()));
            } else {
                localMedia.setPath(UrlBuilder.INSTANCE.buildFileUrlWithToken(upLoadFileBean.getFullFilename()));
            }
            arrayList.add(localMedia);
        }
        OpenUrlVM openUrlVM = this.viewModel;
        // The activity is resolved from the view model's context; a null result skips the preview.
        Activity scanForActivity = DeviceUtils.INSTANCE.findActivity(openUrlVM.getContext());
        // An empty list returns here, before the log line below reads get(0).
        if (arrayList.isEmpty()) {
            return;
        }
        LogUtil.INSTANCE.logInfo("--------\u6211\u6218\u58ebH5\u4f20\u7684\u56fe\u7247 " + ((LocalMedia) arrayList.get(0)).getPath());
        if (scanForActivity != null) {
            PictureUtils.INSTANCE.openPreview2(scanForActivity, new ArrayList<>(arrayList), position);
        }
    }

    @JavascriptInterface
    public final String getBusHost() {
        return AppConfig.instance.getApiBaseUrl();
    }

    @JavascriptInterface
    public final void exportRiverLog(String str) {
        this.viewModel.exportRecord(new Gson().fromJson(str, com.hm.river.platform.bean.request.RiverPageReq.class));
    }

    @JavascriptInterface
    public final int goLocalLogs() {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        // The pending count is the sum of both cached lists, so 2 entries in the find-broad list
        // and 3 in the add-ins log list return 5.
        return localDataCache.getFindBroadList().size() + localDataCache.getAddInsLogList().size();
    }

    @JavascriptInterface
    public final void upLocalLogs() {
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context applicationContext = MyAppcation.Companion.instance().getApplicationContext();
        // Offline, only a toast is shown and the dialog state is left untouched.
        if (!networkUtils.isNetworkConnected(applicationContext)) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            Context applicationContext2 = MyAppcation.Companion.instance().getApplicationContext();
            toastUtils.showCustomToast(applicationContext2, "网络异常，请稍后重试！");
            return;
        }
        // Posting 1 to the dialog state is the only effect when online; no upload is started in
        // this method.
        this.viewModel.getDialogState().postValue(1);
    }

    @JavascriptInterface
    public final void h5backUp() {
        LogUtil.INSTANCE.logInfo("--------h5backUp");
        // Going back is signalled by posting 1 to the progress state, not by navigating here.
        this.viewModel.getProgressState().postValue(1);
    }
}
