/*
 * Checks that the demo track query screen reports the point count and the distance of a patrol's
 * track. The patrol runs with the AMap provider, three GPS fixes are fed and the looper is
 * advanced until the server holds the points. The query screen is then opened from DemoActivity
 * with the server's terminal id and track id. AppConfig.mapProvider is a static field, so the
 * @After hook sets it back to mapbox for later tests.
 */
package com.hm.river.platform.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.ui.activity.PatrolTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.map.overlay.AppConfig;

/** The track query screen shows the track that a patrol reported. */
@RunWith(RobolectricTestRunner.class)
public class TrackQueryTest extends AppTestBase {

    @After
    public void mapboxAgain() {
        AppConfig.mapProvider = "mapbox";
    }

    @Test
    public void showsCountAndDistanceOfThePatrolsTrack() {
        // The provider is set before startPatrol so that the patrol screen is built for AMap.
        AppConfig.mapProvider = "amap";
        PatrolTest.startPatrol(this);
        // three fixes 0.001 degree of latitude apart, walked on the AMap patrol screen
        for (int k = 0; k < 3; k++) {
            // Latitudes 30.600, 30.601 and 30.602 at a fixed longitude put the points in a
            // straight line of 0.002 degree.
            feedFix(LocationManager.GPS_PROVIDER, 30.600 + k * 0.001, 114.300);
            // Moving the main looper's clock on 16 seconds after each fix runs the timed work due
            // between fixes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        }
        // A further 30 seconds lets pending work run before the server is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        long trid = server.patrols().get(0).getAsJsonObject().get("trid").getAsLong();
        // Exactly three points must reach the server under the patrol's trid.
        waitFor("the track points", () -> server.trackPoints(trid).size() == 3);

        // The terminal id and the track id both come from the server for this trid.
        String shown = shownText(new Intent().putExtra("terminalId", server.trackTerminal(trid)).putExtra("trackId", trid));

        // 2 x 0.001 degree of latitude on the earth's sphere is 222.4 m
        assertEquals("轨迹点数：3\n距离：222.4 米", shown);
    }

    /** Opens the query screen from the demo screen and waits for the track service's answer to be shown. */
    private static String shownText(Intent extras) {
        Intent demoIntent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class).putExtras(extras);
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, demoIntent).setup().get();
        ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(AMapTestActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the query activity is built by hand from
        // that intent.
        ActivityController<AMapTestActivity> controller = Robolectric.buildActivity(AMapTestActivity.class, intent).setup();
        AMapTestActivity activity = controller.get();
        waitFor("the track service's answer", () -> activity.trackText.getText().length() > 0);
        String shown = activity.trackText.getText().toString();
        // The controller takes the activity through pause, stop and destroy before the shown text
        // is returned.
        controller.pause().stop().destroy();
        return shown;
    }
}
