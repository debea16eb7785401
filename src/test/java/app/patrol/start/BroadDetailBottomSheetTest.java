package app.patrol.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.ui.activity.EditBroadActivity;
import com.mapbox.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ViewIds;
import app.river.locmap.ui.LocMapFragment2;

/** The billboard under a map marker of the patrol tab, shown in its sheet, then checked on a patrol. */
@RunWith(RobolectricTestRunner.class)
public class BroadDetailBottomSheetTest extends AppTestBase {

    /** The phone's GPS knows where it is. */
    public static void standAt(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            feedFix(provider, lat, lng);
        }
    }

    /** A finger taps the middle of the map. */
    public static void tapMiddle(MapView map) {
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Signs in, opens the patrol tab where BB001 stands and taps its marker: the sheet that opens. */
    public static BroadDetailBottomSheet openBoardSheet(AppTestBase test) {
        MainActivity main = test.signIn("zhangsan", "Abc@1234");
        standAt(30.6935, 114.2845);
        main.getBinding().mainBotBar.select(1);
        LocMapFragment2 map = (LocMapFragment2) main.getSupportFragmentManager().findFragmentByTag("tab1");
        map.getBinding().ivLocation.performClick();
        MapView mapView = map.requireView().findViewById(ViewIds.mMapView);
        waitFor("the billboards near", () -> map.getViewModel().getBoardList().getValue() != null);
        tapMiddle(mapView);
        BroadDetailBottomSheet[] sheet = new BroadDetailBottomSheet[1];
        waitFor("the billboard sheet", () -> {
            for (Fragment f : map.getChildFragmentManager().getFragments()) {
                if (f instanceof BroadDetailBottomSheet) sheet[0] = (BroadDetailBottomSheet) f;
            }
            return sheet[0] != null && textsOf(sheet[0].requireView()).contains("027-82800001");
        });
        return sheet[0];
    }

    /** Taps one of the sheet's two buttons and returns the edit screen that the home screen then opens. */
    public static Intent tapAndFollow(BroadDetailBottomSheet sheet, int button) {
        android.app.Activity main = sheet.requireActivity();
        sheet.requireView().findViewById(button).performClick();
        return startedIntent(main, EditBroadActivity.class);
    }

    @Test
    public void boardMarkerOpensItsSheetAndLoggingStartsAPatrolForIt() {
        BroadDetailBottomSheet sheet = openBoardSheet(this);
        String shown = textsOf(sheet.requireView());
        assertTrue(shown, shown.contains("JA-FH-001\n区级\n江岸区\n府河江岸段河长公示牌（岱家山）\n府河\n027-82800001"));
        // the section's chief and inspector
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) sheet.requireView().findViewById(ViewIds.broad_person_recy)).getAdapter().getItemCount());

        Intent edit = tapAndFollow(sheet, ViewIds.tv_log);
        assertEquals("BB001", edit.getStringExtra("id"));
        assertTrue(edit.getBooleanExtra("normal", false));
        // nobody was patrolling: one was started on the billboard's river
        assertEquals(1, server.patrols().size());
        assertEquals("HB4201FH", server.patrols().get(0).getAsJsonObject().get("riverCode").getAsString());
    }
}
