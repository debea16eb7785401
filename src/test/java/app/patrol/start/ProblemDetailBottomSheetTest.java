package app.patrol.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.ui.activity.PatrolTest;
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;
import com.hm.river.platform.ui.activity.StartToPatrolActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.databinding.ViewIds;
import app.map.overlay.AppConfig;

/** A problem marker tapped on the patrol map opens the problem's sheet; "log it" opens the log screen for it. */
@RunWith(RobolectricTestRunner.class)
public class ProblemDetailBottomSheetTest extends AppTestBase {

    @After
    public void mapboxAgain() {
        AppConfig.mapProvider = "mapbox";
    }

    /** A marker as MarkerHelper builds one: the type code as title, the JSON snippet the handler reads. */
    private static Marker marker(StartPatrolFragment screen, String type, String id) {
        return screen.map.addMarker(new MarkerOptions().position(new LatLng(30.69, 114.29)).title(type)
                .snippet("{\"type\":\"" + type + "\",\"riverCode\":\"HB4201FH\",\"id\":\"" + id + "\"}"));
    }

    /** The dialog of that type the patrol map opened, once it shows the given text. */
    private static <T extends Fragment> T opened(StartPatrolFragment screen, Class<T> type, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null && textsOf(((Fragment) found[0]).requireView()).contains(text);
        });
        return type.cast(found[0]);
    }

    @Test
    public void problemMarkersOpenTheirDetailAndLogItOpensTheLogScreen() throws Exception {
        AppConfig.mapProvider = "amap";
        StartToPatrolActivity patrol = PatrolTest.startPatrol(this);
        StartPatrolFragment screen = (StartPatrolFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        // a marker without the snippet the handler reads opens nothing
        assertFalse(screen.onMarkerClick(screen.map.addMarker(new MarkerOptions().position(new LatLng(30.69, 114.29)).title("2"))));

        // a public report ("1") opens the compact detail; its button closes it
        assertTrue(screen.onMarkerClick(marker(screen, "1", "IS002")));
        ProblemDetailFragment compact = opened(screen, ProblemDetailFragment.class, "岸边堆放建筑垃圾");
        assertTrue(textsOf(compact.requireView()), textsOf(compact.requireView()).contains("府河\n"));
        compact.requireView().findViewById(ViewIds.tv_bt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(compact.isAdded());

        // taps within 3 s count once; then a problem ("2") opens its sheet, with IS001's one photo (not its pdf)
        Thread.sleep(3100);
        assertTrue(screen.onMarkerClick(marker(screen, "2", "IS001")));
        ProblemDetailBottomSheet sheet = opened(screen, ProblemDetailBottomSheet.class, "河面有大量漂浮垃圾");
        String shown = textsOf(sheet.requireView());
        assertTrue(shown, shown.contains("府河\n") && shown.contains("水面问题\n水面漂浮物\n河面有大量漂浮垃圾\n暂未处理"));
        RecyclerView photos = sheet.requireView().findViewById(ViewIds.img_recyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        // a tap on the photo previews it
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        photos.getChildAt(0).performClick();
        Intent preview = shadowOf(patrol).getNextStartedActivity();
        assertEquals(PictureSelectorTransparentActivity.class.getName(), preview.getComponent().getClassName());

        // "log it" opens the log screen for this problem
        sheet.requireView().findViewById(ViewIds.tv_log).performClick();
        opened(patrol, RiverPatrolLogActivity.class);
        assertEquals("IS001", lastStart.getStringExtra("sourceId"));
        assertEquals(3, lastStart.getIntExtra("source", 0));
        assertTrue(lastStart.getBooleanExtra("isnormallog", false));
    }
}
