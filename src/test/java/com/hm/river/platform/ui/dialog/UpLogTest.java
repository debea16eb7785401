package com.hm.river.platform.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.hm.river.platform.bean.request.AddInsLogReq;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.map.overlay.AppPrefs;
import app.patrol.PatrolServer;

/** J28: a patrol log kept offline is sent by the upload screen, which then answers 51 with isCan false. */
@RunWith(RobolectricTestRunner.class)
public class UpLogTest {
    private static PatrolServer stand;

    @BeforeClass
    public static void start() {
        stand = new PatrolServer();
    }

    @AfterClass
    public static void stop() {
        stand.stop();
    }

    @Test
    public void offlineLogIsSentAndTheScreenAnswers51() throws Exception {
        stand.signIn("zhangsan");
        String inspectionId = stand.startPatrol("ST-FH-JA-1", "FH-JA-01");
        AddInsLogReq kept = new AddInsLogReq();
        kept.inspectionId = inspectionId;
        kept.content = "府河江岸段巡查正常";
        kept.point = new AddInsLogReq.PointBean();
        AppPrefs.INSTANCE.setAddInsLog(new Gson().toJson(Collections.singletonList(kept)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLogActivity.class).putExtra("max", 1);
        UpLogActivity activity = Robolectric.buildActivity(UpLogActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(51, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isCan", true));
        JsonArray journals = stand.server.journals(inspectionId);
        assertEquals(1, journals.size());
        assertEquals("府河江岸段巡查正常", journals.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("[]", AppPrefs.INSTANCE.getAddInsLog());
    }
}
