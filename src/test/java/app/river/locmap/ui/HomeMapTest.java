package app.river.locmap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.ui.activity.BootActivity;
import com.hm.river.platform.ui.activity.SelectionChannelActivity;
import com.amap.api.maps.model.Marker;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;
import app.map.overlay.AppConfig;
import app.ui.binding2.LocMapBaseBinding;
import app.ui.binding2.LocMapWithFrameBaseBinding;

/** Home map, with each map provider: locate me, nearby markers, a marker's sheet, start patrol. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest extends AppTestBase {

    private static Fragment openMapTab(MainActivity main) {
        main.getBinding().mainBotBar.getChildAt(1).performClick();
        return main.getSupportFragmentManager().findFragmentByTag("tab1");
    }

    @Test
    public void mapboxMapLocatesShowsBoardsOpensTheSheetAndStartsPatrol() {
        MainActivity main = signIn("zhangsan", "Abc@1234");
        LocMapFragment2 map = (LocMapFragment2) openMapTab(main);
        LocMapWithFrameBaseBinding binding = (LocMapWithFrameBaseBinding) map.getBinding();
        MapView mapView = map.requireView().findViewById(ViewIds.mMapView);

        // a fix beside billboard BB001 on the Fuhe river; "locate me" reads it through the location engine
        feedFix(LocationManager.GPS_PROVIDER, 30.6930, 114.2850);
        binding.ivLocation.performClick();
        waitFor("my location on the fix", () -> Math.abs(mapView.getMapboxMap().getCameraState().getCenter().latitude() - 30.6930) < 1e-9);
        assertEquals(114.2850, mapView.getMapboxMap().getCameraState().getCenter().longitude(), 1e-9);

        waitFor("the billboards near the fix", () -> map.getViewModel().getBoardList().getValue() != null);
        // the billboard's marker shows where the stand-in has BB001: a tap there opens its sheet
        ScreenCoordinate at = mapView.getMapboxMap().pixelForCoordinate(Point.fromLngLat(114.2845, 30.6935));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) at.getX(), (float) at.getY(), 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (float) at.getX(), (float) at.getY(), 0));
        waitFor("the billboard sheet", () -> !map.getChildFragmentManager().getFragments().isEmpty()
                && textsOf(map.getChildFragmentManager().getFragments().get(0).requireView()).contains("府河江岸段河长公示牌（岱家山）"));

        // no patrol running: "start patrol" goes to choosing a river section
        binding.rLayout.performClick();
        startedIntent(main, SelectionChannelActivity.class);
    }

    @Test
    public void mapboxMapStaysOnItsRegionForAFixOutsideIt() {
        LocMapFragment2 map = (LocMapFragment2) openMapTab(signIn("zhangsan", "Abc@1234"));
        MapView mapView = map.requireView().findViewById(ViewIds.mMapView);
        Point before = mapView.getMapboxMap().getCameraState().getCenter();

        feedFix(LocationManager.GPS_PROVIDER, 39.9042, 116.4074);
        ((LocMapWithFrameBaseBinding) map.getBinding()).ivLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, mapView.getMapboxMap().getCameraState().getCenter());
    }

    @Test
    public void amapMapLocatesShowsBoardsOpensTheSheetAndStartsPatrolByStatus() throws Exception {
        server.setMapProvider("amap");
        signIn("zhangsan", "Abc@1234");
        // the program's start, signed in: the launcher screen reads the server's map provider
        BootActivity boot = Robolectric.buildActivity(BootActivity.class, launchIntent()).setup().get();
        waitFor("the server's map provider", () -> "amap".equals(AppConfig.mapProvider));
        MainActivity main = startedFrom(boot, MainActivity.class);
        LocMapFragment map = (LocMapFragment) openMapTab(main);
        LocMapBaseBinding binding = (LocMapBaseBinding) map.getBinding();

        // the AMap location client listens on GPS and network: the fix comes from GPS once asked. The
        // map moves its camera on its GL thread, which does not run here: the billboards near the fix show it came
        binding.locationIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feedFix(LocationManager.GPS_PROVIDER, 30.6930, 114.2850);
        waitFor("billboard markers", () -> !map.boardMarkers.isEmpty());
        Marker board = map.boardMarkers.get(0);
        assertTrue(board.getSnippet().contains("BB001"));
        // AMap hands a tap on a marker to the fragment, its marker click listener
        assertTrue(map.onMarkerClick(board));
        waitFor("the billboard sheet", () -> !map.getChildFragmentManager().getFragments().isEmpty()
                && textsOf(map.getChildFragmentManager().getFragments().get(0).requireView()).contains("府河江岸段河长公示牌（岱家山）"));

        // no patrol running: "start patrol" goes to choosing a river section
        binding.rLayout.performClick();
        startedIntent(main, SelectionChannelActivity.class);
    }

    @After
    public void mapboxAgain() {
        AppConfig.mapProvider = "mapbox";
    }
}
