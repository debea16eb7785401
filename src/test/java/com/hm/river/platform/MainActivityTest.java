package com.hm.river.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hm.river.platform.ui.browses.MyH5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.river.locmap.ui.MineFragment;
import app.river.locmap.ui.WebViewFragment;
import app.ui.binding2.MainBotBarBaseBinding;
import app.web.bridge.JsBridge;

/** J14: the home shell's tabs, the app notice and the upload of a stored crash log. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private static Fragment shown(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + ((MainBotBarBaseBinding) main.getBinding()).mainBotBar.getSelectedIndex());
        assertTrue(f.isVisible());
        return f;
    }

    @Test
    public void homeShowsTabsTakesNoticeUploadsCrashAndSwitchesTabsFromH5() {
        // AppConfig is kept for the whole process: no notice taken yet
        AppConfig.INSTANCE.setUserToken("");
        AppPrefs.INSTANCE.setCrash("{\"crashTime\":\"2026-12-01 08:00:00\",\"errorLog\":\"java.lang.NullPointerException\","
                + "\"mobileInfo\":\"Robolectric\",\"username\":\"\"}");
        MainActivity main = signIn("zhangsan", "Abc@1234");
        MainBotBarBaseBinding binding = (MainBotBarBaseBinding) main.getBinding();

        // the stored crash reaches the server under the signed-in user's name and leaves the phone
        waitFor("the crash upload", () -> server.crashReports().size() == 1 && AppPrefs.INSTANCE.getCrash().isEmpty());
        JsonObject crash = server.crashReports().get(0).getAsJsonObject();
        assertEquals("zhangsan", crash.get("username").getAsString());
        assertEquals("java.lang.NullPointerException", crash.get("errorLog").getAsString());
        // the newest unread notice
        waitFor("the notice", () -> "关于做好汛期巡河工作的通知".equals(AppConfig.INSTANCE.getUserToken()));

        assertEquals("首页\n巡河\n工作台\n我的\n", textsOf(binding.mainBotBar));
        assertTrue(shown(main) instanceof WebViewFragment);
        binding.mainBotBar.getChildAt(3).performClick();
        assertTrue(shown(main) instanceof MineFragment);

        // the H5 page of tab 0 asks for its tab 3, the native "工作台"
        WebViewFragment home = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        WebView web = home.getView().findViewById(R.id.frag_webView);
        ((JsBridge) shadowOf(web).getJavascriptInterface(MyH5WebView.BRIDGE_NAME)).goHome(3);
        waitFor("the work tab", () -> binding.mainBotBar.getSelectedIndex() == 2);
        assertTrue(shown(main) instanceof WebViewFragment);
        assertEquals(AppConfig.webAppUrl + "work", shadowOf(((WebViewFragment) shown(main)).getView()
                .<WebView>findViewById(R.id.frag_webView)).getLastLoadedUrl());

        // a patrol screen returns home on the account tab
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("home_tab", 3)).setup().get();
        assertTrue(shown(again) instanceof MineFragment);
    }
}
