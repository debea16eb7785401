/*
 * Exercises the JavaScript bridge that the H5 tab's WebView registers under
 * MyH5WebView.BRIDGE_NAME, by calling the registered JsBridge object directly, as page script
 * would. The app's answers to the page are read back as javascript: URLs from the shadow WebView's
 * last loaded URL. The first test walks through user info, album upload, image preview, offline
 * logs, back navigation, tab switching and the in-app browser. The second checks that the album
 * still opens after the browser is recreated, and the third that an HTTP 401 leads to a new token
 * and a reload.
 */
package com.hm.river.platform.ui.browses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.bean.request.AddInsLogReq;
import com.hm.river.platform.ui.dialog.UpLogActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.databinding.ViewIds;
import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.river.locmap.ui.WebViewFragment;
import app.ui.picker.PhotoPickerFragment;
import app.web.bridge.JsBridge;

/** The H5 tab's page (served by the stand-in) calls each function of the bridge MyH5WebView registers. */
@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest extends AppTestBase {

    @Test
    public void pageReachesTheAppThroughTheBridge() throws Exception {
        MainActivity home = signIn("zhangsan", "Abc@1234");
        // "tab0" is the tag of the web tab's fragment.
        WebViewFragment tab = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("tab0");
        ShadowWebView page = shadowOf(tab.getBinding().webView);
        assertEquals(server.baseUrl() + "app/#/home", page.getLastLoadedUrl());
        // The shadow returns the object registered under the bridge name, so each call below is a
        // method of the app's bridge.
        JsBridge bridge = (JsBridge) page.getJavascriptInterface(MyH5WebView.BRIDGE_NAME);

        assertEquals("zhangsan", JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject().get("username").getAsString());
        assertEquals(AppPrefs.INSTANCE.getToken(), bridge.getAuthToken());
        assertEquals(AppConfig.instance.getMapProvider(), bridge.getMapType());
        // The bus host is the server's base URL with "r-api/" appended.
        assertEquals(server.baseUrl() + "r-api/", bridge.getBusHost());

        // the album: a picked photo is uploaded and its file list handed back to the page
        bridge.evokeAlbum();
        // The picker sheet is added with an empty tag, so it is found by that empty tag.
        waitFor("the photo picker", () -> home.getSupportFragmentManager().findFragmentByTag("") instanceof PhotoPickerFragment);
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
        // Clicking bt_album on the sheet's dialog installs the library's result listener used
        // below.
        picker.getDialog().findViewById(app.R.id.bt_album).performClick();
        File photo = File.createTempFile("river", ".jpg");
        // The three bytes written here must come back unchanged from the server after upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = LocalMedia.create();
        picked.setRealPath(photo.getPath());
        picked.setFileName(photo.getName());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        // The app answers the page by loading javascript:getFileList('...') with the uploaded
        // files as JSON.
        waitFor("the file list in the page", () -> page.getLastLoadedUrl().startsWith("javascript:getFileList('"));
        // The regex strips the leading call and the closing "')", leaving the JSON array.
        String files = page.getLastLoadedUrl().replaceAll("^javascript:getFileList\\('|'\\)$", "");
        JsonObject uploaded = JsonParser.parseString(files).getAsJsonArray().get(0).getAsJsonObject();
        // fullFilename is the key under which the server keeps the uploaded bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, server.fileBytes(uploaded.get("fullFilename").getAsString()));

        // the page previews the uploaded photo; asked with no photo, it opens nothing
        bridge.lookImgs(files, 0);
        Intent preview = shadowOf(home).getNextStartedActivity();
        // The preview is an activity from the picture selector library's package.
        assertTrue(preview.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        bridge.lookImgs("[]", 0);
        // An empty list starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // a log kept offline: counted, then sent by the upload screen, after which the page reloads its data
        AddInsLogReq kept = new AddInsLogReq();
        kept.content = "府河江岸段巡查正常";
        // The kept log is stored as a JSON list in AppPrefs, and goLocalLogs counts that list.
        AppPrefs.INSTANCE.setAddInsLog(new Gson().toJson(Collections.singletonList(kept)));
        assertEquals(1, bridge.goLocalLogs());
        bridge.upLocalLogs();
        // upLocalLogs shows the fragment's prompt dialog, and its confirm then starts the upload
        // screen for a result.
        waitFor("the upload prompt", () -> tab.getDialog().isAdded());
        tab.getDialog().getDialog().findViewById(ViewIds.confirm).performClick();
        Intent upload = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UpLogActivity.class.getName(), upload.getComponent().getClassName());
        // The max extra matches the one kept log.
        assertEquals(1, upload.getIntExtra("max", 0));
        // Code 51 with isCan false is delivered as the upload screen's answer, after which the
        // page is told to reload.
        shadowOf(home).receiveResult(upload, 51, new Intent().putExtra("isCan", false));
        waitFor("the page told to reload", () -> "javascript:reloadPage()".equals(page.getLastLoadedUrl()));

        // back inside the page, then to the account tab
        page.pushEntryToHistory(server.baseUrl() + "app/#/home");
        // Two history entries make a goBack possible, so h5backUp goes back within the page
        // instead of leaving.
        page.pushEntryToHistory(server.baseUrl() + "app/#/home/detail");
        bridge.h5backUp();
        waitFor("the page going back", () -> page.getGoBackInvocations() == 1);
        // goHome(4) ends on bottom-bar index 3.
        bridge.goHome(4);
        waitFor("the account tab", () -> home.getBinding().mainBotBar.getSelectedIndex() == 3);

        // a page of the web app and a linked outer page open in the in-app browser, itself on the bridge
        bridge.jumpSinH5("/detail");
        OpenUrlActivity browser = startedFrom(home, OpenUrlActivity.class);
        ShadowWebView browsed = shadowOf(browser.getBinding().webView);
        assertEquals(server.baseUrl() + "app/#/detail", browsed.getLastLoadedUrl());
        JsonObject link = new JsonObject();
        link.addProperty("classroomType", 2);
        link.addProperty("name", "外部链接");
        // outerChain is the URL the new browser loads, and name is the title text it shows.
        link.addProperty("outerChain", server.baseUrl() + "app/#/outer");
        ((JsBridge) browsed.getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).jumpThridLink(link.toString());
        OpenUrlActivity outer = startedFrom(browser, OpenUrlActivity.class);
        assertEquals(server.baseUrl() + "app/#/outer", shadowOf(outer.getBinding().webView).getLastLoadedUrl());
        assertTrue(textsOf(outer.getWindow().getDecorView()).contains("外部链接"));
        ((JsBridge) shadowOf(outer.getBinding().webView).getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).h5backUp();
        waitFor("the browser to close", outer::isFinishing);
    }

    @Test
    public void theBrowserTurnedOpensTheAlbumOnItself() {
        MainActivity home = signIn("zhangsan", "Abc@1234");
        WebViewFragment tab = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("tab0");
        ((JsBridge) shadowOf(tab.getBinding().webView).getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).jumpSinH5("/detail");
        // openedUnder returns the ActivityController, which recreate() below needs.
        ActivityController<OpenUrlActivity> browser = openedUnder(home, OpenUrlActivity.class);
        // the phone is turned: the screen is made anew, its view model kept
        OpenUrlActivity turned = browser.recreate().get();
        ((JsBridge) shadowOf(turned.getBinding().webView).getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).evokeAlbum();
        waitFor("the photo picker", () -> turned.getSupportFragmentManager().findFragmentByTag("") instanceof PhotoPickerFragment);
    }

    @Test
    public void pageRefusedForAnExpiredTokenIsReloadedWithANewOne() {
        MainActivity home = signIn("zhangsan", "Abc@1234");
        MyH5WebView view = ((WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("tab0")).getBinding().webView;
        String expired = AppPrefs.INSTANCE.getToken();
        // After expireAccessTokens the server rejects the old token, so a refresh must fetch a new
        // one.
        server.expireAccessTokens();

        // the page's request answered 401, as the WebView reports it
        shadowOf(view).getWebViewClient().onReceivedHttpError(view, null, new WebResourceResponse("application/json", "UTF-8", 401, "Unauthorized", null, null));
        // The view must reload exactly once.
        waitFor("the page to reload", () -> shadowOf(view).getReloadInvocations() == 1);
        assertNotEquals(expired, AppPrefs.INSTANCE.getToken());
        // The bridge hands the page the refreshed token.
        assertEquals(AppPrefs.INSTANCE.getToken(), ((JsBridge) shadowOf(view).getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).getAuthToken());
    }
}
