/*
 * Drives the account tab of a signed-in user under Robolectric. It checks that the feedback form
 * refuses bad input and then stores a record on the test's server, that the about screen opens
 * from the tab showing the version, and four outcomes of the update check: a newer package
 * downloaded, a download that fails, an entry with no file, and an installed version that is
 * already current. Intents started from the application context are read from its shadow queue
 * through startedFromApp, and taps on throttled buttons are spaced by tap using the lastTap time.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import app.databinding.ViewIds;
import app.river.locmap.ui.MineFragment;
import app.ui.binding2.FeedBackBinding;

import com.google.gson.JsonObject;
import com.hm.river.platform.bean.VersionBean;

/** Feedback, about us and the version label, and the update check, all opened from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestBase {
    /**
     * The update offer and the installer intent are started from the application context, so their
     * intents are queued on its shadow rather than on an activity's; its cache directory and
     * notification manager are also where the download and its notice end up.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * An implicit intent such as the installer's ACTION_VIEW has no component, so it yields false
     * instead of failing on a null component.
     */
    private static boolean isUpgrade(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().equals(UpGradeActivity.class.getName());
    }

    /** The next intent started from the application context that matches, past others (the home screen's own prompts). */
    private Intent startedFromApp(String what, Predicate<Intent> wanted) {
        // Each poll pops the non-matching intents at the head of the queue and stops at the first
        // match, leaving it in place. For a queue of a home prompt then the upgrade intent, the
        // prompt is popped, the upgrade is peeked and matched, and the condition holds.
        waitFor(what + " to start", () -> {
            Intent next;
            while ((next = shadowOf(application).peekNextStartedActivity()) != null && !wanted.test(next)) {
                shadowOf(application).getNextStartedActivity();
            }
            return next != null;
        });
        // The match was left at the head by the loop above, so this pop returns exactly that
        // intent.
        return shadowOf(application).getNextStartedActivity();
    }

    /**
     * Starts at zero, so the first tap of a test never waits; JUnit makes a new instance for each
     * test, so it does not carry over.
     */
    private long lastTap;

    /** Taps the button, a second of real time after the last tap: RxBinding's throttle runs on that clock. */
    private void tap(View button) {
        // 1100 ms leaves a tenth of a second of margin over the one-second throttle.
        waitFor("the button's one-second throttle", () -> System.currentTimeMillis() - lastTap > 1100);
        button.performClick();
        lastTap = System.currentTimeMillis();
    }

    @Test
    public void feedbackChecksContentAndPhoneThenReachesTheServer() {
        MineFragment mine = openAccountTab(signIn("wangwu", "Abc@1234"));
        mine.getView().findViewById(ViewIds.feedback).performClick();
        FeedBackActivity screen = startedFrom(mine.requireActivity(), FeedBackActivity.class);
        FeedBackBinding form = (FeedBackBinding) screen.getBinding();

        // Content is left empty on purpose, so the first refusal is for the missing content.
        form.phoneInput.setText("13812345678");
        tap(form.submitButton);
        assertEquals("请输入内容", lastToast());
        form.contentInput.setText("府河江岸段护栏损坏");
        // Ten digits, one short of a mobile number, so the second refusal is for the phone.
        form.phoneInput.setText("1381234567");
        tap(form.submitButton);
        assertEquals("请输入正确的手机号", lastToast());
        // Neither refused submit reached the server.
        assertTrue(server.feedback().isEmpty());

        form.phoneInput.setText("13812345678");
        form.emailInput.setText("wangwu@example.com");
        tap(form.submitButton);
        // The submit is answered asynchronously, so the toast and the stored record are read only
        // once the screen has closed.
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", lastToast());
        // The first and only record, since both earlier submits stored nothing.
        JsonObject stored = server.feedback().get(0).getAsJsonObject();
        assertEquals("wangwu", stored.get("username").getAsString());
        assertEquals("府河江岸段护栏损坏", stored.get("content").getAsString());
        assertEquals("13812345678", stored.get("mobile").getAsString());
        assertEquals("wangwu@example.com", stored.get("email").getAsString());
    }

    @Test
    public void aboutUsOpensFromTheTabThatShowsTheVersion() {
        MineFragment mine = openAccountTab(signIn("zhangsan", "Abc@1234"));
        // The version label is read from the tab's own texts before anything else is opened.
        assertTrue(textsOf(mine.getView()).contains("当前版本:1.0.0"));
        mine.getView().findViewById(ViewIds.tv_about).performClick();
        AboutUsActivity about = startedFrom(mine.requireActivity(), AboutUsActivity.class);
        String shown = textsOf(about.getWindow().getDecorView());
        assertTrue(shown, shown.contains("关于我们"));
        // Compared with the app's string resource, so the test follows any change to the about
        // text.
        assertTrue(shown, shown.contains(about.getString(com.hm.river.platform.R.string.about_text)));
    }

    @Test
    public void updateCheckDownloadsTheNewerPackageAndOffersToInstallIt() throws Exception {
        // the device has room for the download (Robolectric's file systems report none)
        ShadowStatFs.registerStats(application.getCacheDir(), 1000, 1000, 1000);
        // Android creates the manifest's providers (okdownload's among them) at process start, Robolectric on first use
        application.getContentResolver().acquireContentProviderClient(application.getPackageName() + ".com.liulishuo.okdownload").close();
        MineFragment mine = openAccountTab(signIn("zhangsan", "Abc@1234"));
        mine.getView().findViewById(ViewIds.ll_upDate).performClick();
        // The offer intent is taken from the application's queue past the home screen's prompts
        // and built into a real activity here.
        UpGradeActivity offer = Robolectric.buildActivity(UpGradeActivity.class, startedFromApp("the update offer", AccountScreensTest::isUpgrade)).setup().get();
        String shown = textsOf(offer.getWindow().getDecorView());
        // The release notes shown come from the server's version answer.
        assertTrue(shown, shown.contains("1. 巡河轨迹优化\n2. 修复已知问题"));

        offer.findViewById(ViewIds.confirm).performClick();
        // Confirming downloads the package; the installer intent is only started once the file is
        // complete.
        Intent install = startedFromApp("the installer", i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(application.getCacheDir(), "hezhang.apk");
        // The downloaded file must match the server's package byte for byte.
        assertArrayEquals(server.fileBytes("apk/river-patrol-1.1.0.apk"), Files.readAllBytes(apk.toPath()));
        waitFor("the screen to close", offer::isFinishing);
        // The install notice is the one posted with id 0.
        Notification note = shadowOf(application.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("准备安装", note.extras.getString(NotificationCompat.EXTRA_TITLE));
    }

    @Test
    public void aDownloadThatFailsIsToldAndClosesItsOffer() {
        ShadowStatFs.registerStats(application.getCacheDir(), 1000, 1000, 1000);
        application.getContentResolver().acquireContentProviderClient(application.getPackageName() + ".com.liulishuo.okdownload").close();
        Intent offered = new Intent(application, UpGradeActivity.class)
                .putExtra("VersionBean", new VersionBean("修复已知问题", "[{\"url\":\"apk/river-patrol-9.9.9.apk\",\"size\":2048}]", false, 3));
        UpGradeActivity offer = Robolectric.buildActivity(UpGradeActivity.class, offered).setup().get();
        // the server has no such file
        offer.findViewById(ViewIds.confirm).performClick();
        waitFor("the screen to close", offer::isFinishing);
        Notification note = shadowOf(application.getSystemService(NotificationManager.class)).getNotification(0);
        // String.valueOf turns a missing title into "null", so the assertion fails with a message
        // instead of throwing.
        assertEquals("下载失败", String.valueOf(note.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)));
    }

    @Test
    public void anUpdateWithoutAFileClosesItsOffer() {
        Intent offered = new Intent(application, UpGradeActivity.class)
                .putExtra("VersionBean", new VersionBean("修复已知问题", "[{\"size\":0}]", false, 3));
        assertTrue(Robolectric.buildActivity(UpGradeActivity.class, offered).setup().get().isFinishing());
    }

    @Test
    public void updateCheckSaysLatestWhenTheInstalledVersionIsCurrent() {
        // Raising the installed versionCode to 2 makes the check answer "latest"; the other tests
        // keep the default code and get an offer.
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName()).versionCode = 2;
        MineFragment mine = openAccountTab(signIn("zhangsan", "Abc@1234"));
        mine.getView().findViewById(ViewIds.ll_upDate).performClick();
        waitFor("the answer", () -> "当前已是最新版本".equals(lastToast()));
        // Every intent started so far is drained; home prompts may be among them, but none may be
        // the update offer.
        for (Intent next; (next = shadowOf(application).getNextStartedActivity()) != null; ) {
            assertFalse(isUpgrade(next));
        }
    }
}
