/*
 * Checks that the account tab's log-out and clear-cache items act only after their confirm dialog
 * is confirmed. Each test uses confirmThrough twice: cancel first, to show nothing changed, then
 * confirm. Logging out should start the login screen in a cleared task, empty the stored session
 * and send the next app start to sign-in. Clearing the cache should drop the server's cookie and
 * every river_detail row.
 */
package app.river.locmap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.ui.activity.BootActivity;
import com.hm.river.platform.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ViewIds;
import app.di.DatabaseFactory;
import app.map.overlay.AppPrefs;
import app.river.model.RiverDetail;

/** Log out (until the next sign-in) and clear cache (from any tab), both behind the account tab's confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppTestBase {

    /** Taps the item, then the dialog's button (confirm or cancel). */
    private static void confirmThrough(MineFragment mine, int item, int button) {
        mine.getView().findViewById(item).performClick();
        // The dialog shows asynchronously after the tap, so its view may still be null; the button
        // is reached only once it exists and is resumed.
        waitFor("the confirm dialog", () -> mine.getConfirmDialog().getView() != null && mine.getConfirmDialog().isResumed());
        mine.getConfirmDialog().getView().findViewById(button).performClick();
        // Waiting until the dialog is detached lets the assertions that follow see what its
        // button's handler did.
        waitFor("the dialog to close", () -> !mine.getConfirmDialog().isAdded());
    }

    @Test
    public void logOutAsksFirstThenClearsTheSessionAndOpensSignIn() {
        MainActivity main = signIn("lisi", "Abc@1234");
        MineFragment mine = openAccountTab(main);
        String token = AppPrefs.INSTANCE.getToken();
        // cancel keeps the user signed in
        confirmThrough(mine, ViewIds.exit_login, ViewIds.cancel);
        assertEquals(token, AppPrefs.INSTANCE.getToken());
        assertFalse(main.isFinishing());

        confirmThrough(mine, ViewIds.exit_login, ViewIds.confirm);
        Intent login = startedIntent(main, LoginActivity.class);
        // The flags are compared exactly: the login screen starts in a new, cleared task, so Back
        // cannot return to home.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(main.isFinishing());
        assertEquals("", AppPrefs.INSTANCE.getToken());
        assertEquals("", AppPrefs.INSTANCE.getUserInfo());
        // With a default of null, an empty result shows the key was written as "" rather than
        // removed.
        assertEquals("", AppPrefs.INSTANCE.getReadPrefs().getString("userId", null));
        // the next start asks for a sign-in again
        startedFrom(Robolectric.buildActivity(BootActivity.class, launchIntent()).setup().get(), LoginActivity.class);
    }

    @Test
    public void clearCacheEmptiesCookiesAndThePatrolRecord() throws Exception {
        // home as the patrol screens open it, on the map tab
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(signIn("zhangsan", "Abc@1234"), MainActivity.class)
                .putExtra("home_tab", 1)).setup().get();
        MineFragment mine = openAccountTab(main);
        CookieManager.getInstance().setCookie(server.baseUrl(), "session=abc");
        AppDatabase db = DatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication());
        RiverDetail detail = new RiverDetail();
        detail.setUsername("zhangsan");
        // Room refuses DAO calls on the main thread unless the database allows them; join makes
        // the row exist before the dialog steps.
        Thread insert = new Thread(() -> db.problemRiverDao().insert(detail));
        insert.start();
        insert.join();
        // cancel clears nothing
        confirmThrough(mine, ViewIds.del_cache, ViewIds.cancel);
        assertEquals("session=abc", CookieManager.getInstance().getCookie(server.baseUrl()));

        confirmThrough(mine, ViewIds.del_cache, ViewIds.confirm);
        assertEquals("清除成功", lastToast());
        // getCookie gives null once no cookie is left for that URL.
        assertNull(CookieManager.getInstance().getCookie(server.baseUrl()));
        // The rows are deleted off the main thread, so the count is polled; COUNT(*) always
        // returns one row, which moveToFirst reaches.
        waitFor("the patrol record to go", () -> {
            try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM river_detail")) {
                return c.moveToFirst() && c.getInt(0) == 0;
            }
        });
    }
}
