/*
 * Checks the upload step of ending a patrol. Log entries kept offline in AppPrefs are sent by
 * UpLogActivity, which the stop prompt's confirm opens. On success the screen finishes with code
 * 51 and isCan false, the server holds both entries in order, and the stored list becomes "[]".
 * Feeding that result back ends the patrol with status "2". On failure the API address is made
 * unreachable before the screen opens, so it stays open, shows the network toast and keeps the
 * entry.
 */
package com.hm.river.platform.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.ui.activity.PatrolTest;
import com.hm.river.platform.ui.activity.StartToPatrolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;
import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.patrol.start.StarPatrolMapFragment;

/** Entries kept offline are sent by the upload screen that the stop prompt opens; its answer 51 ends the patrol. */
@RunWith(RobolectricTestRunner.class)
public class UpLogTest extends AppTestBase {

    @Test
    public void keptEntriesAreSentThenThePatrolEnds() throws Exception {
        StartToPatrolActivity patrol = PatrolTest.startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        // keepEntryOffline stores the entry on the phone instead of sending it; null means no
        // photo.
        PatrolTest.keepEntryOffline(patrol, screen.getBinding().logBt, "府河江岸段巡查正常", null);
        // a second entry, with a photo, joins the first on the phone (the log button takes one tap a second)
        Thread.sleep(1100);
        // The second entry carries the photo "c.jpg", which later appears as its one attachment.
        PatrolTest.keepEntryOffline(patrol, screen.getBinding().logBt, "府河闸口水草已清", "c.jpg");
        assertTrue(AppPrefs.INSTANCE.getAddInsLog().contains("府河江岸段巡查正常"));

        // 结束巡查 → "现在上传"
        screen.getBinding().subtitleText.performClick();
        // answer clicks the confirm button of the stop prompt.
        PatrolTest.answer(screen, ViewIds.confirm);
        UpLogActivity up = opened(patrol, UpLogActivity.class);
        // The intent captured now is the one the result is later delivered against.
        Intent asked = lastStart;
        // The max extra equals the two kept entries.
        assertEquals(2, asked.getIntExtra("max", 0));
        waitFor("the upload", up::isFinishing);
        assertEquals(51, shadowOf(up).getResultCode());
        assertFalse(shadowOf(up).getResultIntent().getBooleanExtra("isCan", true));
        String id = server.patrols().get(0).getAsJsonObject().get("id").getAsString();
        // The journals are looked up by the patrol's server id, and their order must match the
        // order in which the entries were kept.
        assertEquals(2, server.journals(id).size());
        assertEquals("府河江岸段巡查正常", server.journals(id).get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("府河闸口水草已清", server.journals(id).get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(1, server.journals(id).get(1).getAsJsonObject().getAsJsonArray("attachments").size());
        // A full upload leaves an empty JSON array in the stored list.
        assertEquals("[]", AppPrefs.INSTANCE.getAddInsLog());

        // The patrol screen gets the upload screen's own result intent with code 51.
        shadowOf(patrol).receiveResult(asked, 51, shadowOf(up).getResultIntent());
        // Status "2" on the server's patrol record marks the patrol as ended.
        waitFor("the patrol to end", () -> "2".equals(server.patrols().get(0).getAsJsonObject().get("status").getAsString()));
    }

    @Test
    public void anEntryThatCannotBeSentIsToldAndKept() throws Exception {
        StartToPatrolActivity patrol = PatrolTest.startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        PatrolTest.keepEntryOffline(patrol, screen.getBinding().logBt, "府河江岸段巡查正常", null);
        screen.getBinding().subtitleText.performClick();
        PatrolTest.answer(screen, ViewIds.confirm);
        // the network is lost again while the upload screen sends the entry
        AppConfig.apiBaseUrl = PatrolTest.UNREACHABLE;
        UpLogActivity up = opened(patrol, UpLogActivity.class);
        // The failure shows as a toast with this prefix.
        waitFor("the failure told", () -> lastToast().startsWith("网络异常，请稍后重试！"));
        assertFalse(up.isFinishing());
        // The unsent entry stays in the stored list.
        assertTrue(AppPrefs.INSTANCE.getAddInsLog().contains("府河江岸段巡查正常"));
    }
}
