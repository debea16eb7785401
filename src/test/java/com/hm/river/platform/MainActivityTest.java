package com.hm.river.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hm.river.platform.ui.activity.BoardTaskTipActivity;
import com.hm.river.platform.ui.browses.MyH5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.river.locmap.ui.MineFragment;
import app.river.locmap.ui.WebViewFragment;
import app.ui.binding2.MainBotBarBaseBinding;
import app.web.bridge.JsBridge;

/** The home shell's tabs, the app notice and the upload of the last crash's record. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    private static Fragment shown(MainActivity main) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("tab" + ((MainBotBarBaseBinding) main.getBinding()).mainBotBar.getSelectedIndex());
        assertTrue(f.isVisible());
        return f;
    }

    /** The notice screens shown so far. */
    private static java.util.List<Dialog> notices() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.msg_id) != null).toList();
    }

    @Test
    public void homeShowsTabsTakesNoticeUploadsCrashAndSwitchesTabsFromH5() {
        // an earlier run ended with an uncaught exception
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new NullPointerException("river is null"));
        MainActivity main = signIn("zhangsan", "Abc@1234");
        MainBotBarBaseBinding binding = (MainBotBarBaseBinding) main.getBinding();

        // the stored crash reaches the server under the signed-in user's name and leaves the phone
        waitFor("the crash upload", () -> server.crashReports().size() == 1 && AppPrefs.INSTANCE.getCrash().isEmpty());
        JsonObject crash = server.crashReports().get(0).getAsJsonObject();
        assertEquals("zhangsan", crash.get("username").getAsString());
        assertTrue(crash.get("errorLog").getAsString().startsWith("java.lang.NullPointerException: river is null"));
        // the newest unread notice shows over the home screen; its close button closes it
        waitFor("the notice", () -> notices().size() == 1);
        Dialog notice = notices().get(0);
        assertEquals("关于做好汛期巡河工作的通知", notice.<TextView>findViewById(R.id.msg_id).getText().toString());
        notice.findViewById(R.id.close_id1).performClick();
        assertFalse(notice.isShowing());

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

        // a patrol screen returns home on the account tab; the other unread notice shows
        MainActivity again = Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class).putExtra("home_tab", 3)).setup().get();
        assertTrue(shown(again) instanceof MineFragment);
        waitFor("the next notice", () -> notices().size() == 2);
        // all read: the next home screen shows none (its billboard reminder comes a second after the notice is asked)
        startedIntent(Robolectric.buildActivity(MainActivity.class).setup().get(), BoardTaskTipActivity.class);
        assertEquals(2, notices().size());
    }
}
