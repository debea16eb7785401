package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.TimeZone;

import app.map.overlay.AppConfig;
import app.patrol.start.StarPatrolMapFragment;
import app.patrol.start.StartPatrolFragment;
import app.river.locmap.ui.LocMapFragment;
import app.river.locmap.ui.LocMapFragment2;
import app.ui.binding2.LocMapBaseBinding;
import app.ui.binding2.RecordFormBaseBinding;

/** Choose a section, patrol with fed GPS fixes, log a problem with photos, stop. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTest extends AppTestBase {
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void onDeviceInChina() {
        // the phone keeps the server's time zone, so the patrol's start time reads as just now
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        AppConfig.mapProvider = "mapbox";
    }

    /** Home, tab 1 "开始巡查", the section list. */
    public static SelectionChannelActivity openSections(AppTestBase test) {
        MainActivity main = test.signIn("zhangsan", "Abc@1234");
        main.getBinding().mainBotBar.select(1);
        Fragment map = main.getSupportFragmentManager().findFragmentByTag("tab1");
        (map instanceof LocMapFragment2 ? ((LocMapFragment2) map).getBinding().rLayout
                : ((LocMapBaseBinding) ((LocMapFragment) map).getBinding()).rLayout).performClick();
        SelectionChannelActivity select = opened(main, SelectionChannelActivity.class);
        // the permissions' answer opens the list once
        org.junit.Assert.assertNull(shadowOf(main).getNextStartedActivity());
        waitFor("the sections", () -> !select.channelAdapter.getData().isEmpty());
        return select;
    }

    /** Picks the first section and starts; returns the patrol screen. */
    public static StartToPatrolActivity startPatrol(AppTestBase test) {
        SelectionChannelActivity select = openSections(test);
        select.channelAdapter.getData().get(0).setSele(true);
        ((RecordFormBaseBinding) select.getBinding()).starBt.performClick();
        StartToPatrolActivity patrol = opened(select, StartToPatrolActivity.class);
        waitFor("the patrol screen", () -> patrol.getSupportFragmentManager().findFragmentByTag("maptype") != null);
        // the section has unsolved problems: "去解决" or "取消"; the user goes on patrolling
        answer(patrol.getSupportFragmentManager().findFragmentByTag("maptype"), app.databinding.ViewIds.cancel);
        return patrol;
    }

    private JsonObject patrolOnServer() {
        return server.patrols().get(0).getAsJsonObject();
    }

    /** The gallery that the photo sheet opened answers with one picked image. */
    public static void pickPhoto(RiverPatrolLogActivity host, androidx.recyclerview.widget.RecyclerView grid, String name) throws Exception {
        forgetLastGalleryOpen();
        ProblemSolvedTest.tapAddTile(grid);
        ProblemSolvedTest.pickPhoto(host, name);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The gallery opens at most once in 600 ms of the clock, which it keeps in a static; the app's clock stands
     * still between two picks of one test, so the time of the last opening is forgotten before the next.
     */
    private static void forgetLastGalleryOpen() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Test
    public void choosingASectionStartsThePatrol() throws InterruptedException {
        SelectionChannelActivity select = openSections(this);
        // nothing picked yet: the list asks for a section and nothing starts
        ((RecordFormBaseBinding) select.getBinding()).starBt.performClick();
        waitFor("the toast", () -> !lastToast().isEmpty());
        assertEquals("请选择河段或水体", lastToast());
        assertEquals(0, server.patrols().size());

        Thread.sleep(1100); // taps within a second count once
        select.channelAdapter.getData().get(1).setSele(true);
        ((RecordFormBaseBinding) select.getBinding()).starBt.performClick();
        StartToPatrolActivity patrol = opened(select, StartToPatrolActivity.class);
        JsonObject p = patrolOnServer();
        assertEquals("1", p.get("status").getAsString());
        assertEquals("HX-JA-01", p.get("sectionCode").getAsString());
        // river_detail holds the patrol the screen goes on with: the server's id and track
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        waitFor("the patrol row", () -> screen.getViewModel().getCurrentPatrol() != null);
        assertEquals(p.get("id").getAsString(), screen.getViewModel().getCurrentPatrol().getInspectionId());
        assertEquals(p.get("trid").getAsLong(), screen.getViewModel().getCurrentPatrol().getTrackId());
        assertEquals("黄孝河江岸段", screen.getViewModel().getCurrentPatrol().getSectionName());
    }

    @Test
    public void patrolOnAmapReportsTheFedTrack() {
        AppConfig.mapProvider = "amap";
        StartToPatrolActivity patrol = startPatrol(this);
        assertTrue(patrol.getSupportFragmentManager().findFragmentByTag("maptype") instanceof StartPatrolFragment);
        // a walk along the river: a fix every 6 s, past the track client's 30 s pack
        for (int k = 0; k < 6; k++) {
            feedFix(LocationManager.GPS_PROVIDER, 30.6000 + k * 0.0004, 114.3000 + k * 0.0004);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        long trid = patrolOnServer().get("trid").getAsLong();
        waitFor("the track points", () -> server.trackPoints(trid).size() == 6);
        assertEquals("114.300000,30.600000", server.trackPoints(trid).get(0).getAsJsonObject().get("location").getAsString());
        assertEquals("114.302000,30.602000", server.trackPoints(trid).get(5).getAsJsonObject().get("location").getAsString());
        // the elapsed time runs and the section's open problems are counted
        waitFor("the time and the problem count", () -> textsOf(patrol.getWindow().getDecorView()).contains("问题清单(2)")
                && !textsOf(patrol.getWindow().getDecorView()).startsWith("00:00:00"));
    }

    @Test
    public void patrolOnMapboxShowsTheBillboardsNearTheFix() {
        StartToPatrolActivity patrol = startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        feedFix(LocationManager.GPS_PROVIDER, 30.6012, 114.3021);
        waitFor("the billboards near", () -> screen.getViewModel().getBoardList().getValue() != null
                && !screen.getViewModel().getBoardList().getValue().isEmpty());
        waitFor("the time and the problem count", () -> textsOf(patrol.getWindow().getDecorView()).contains("问题清单(2)")
                && !textsOf(patrol.getWindow().getDecorView()).startsWith("00:00:00"));
        // a tap on the nearest billboard's marker opens its sheet
        com.hm.river.platform.bean.BoardListBean board = screen.getViewModel().getBoardList().getValue().get(0);
        com.mapbox.maps.MapView map = screen.requireView().findViewById(app.databinding.ViewIds.mMapView);
        com.mapbox.maps.ScreenCoordinate at = map.getMapboxMap().pixelForCoordinate(
                com.mapbox.geojson.Point.fromLngLat(board.getLocation().getLng(), board.getLocation().getLat()));
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, (float) at.getX(), (float) at.getY(), 0));
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, (float) at.getX(), (float) at.getY(), 0));
        Fragment sheet = resumed(screen.getChildFragmentManager(), app.patrol.start.BroadDetailBottomSheet.class);
        waitFor("its title", () -> textsOf(sheet.requireView()).contains(board.getTitle()));
    }

    @Test
    public void loggingAProblemWithPhotos() throws Exception {
        StartToPatrolActivity patrol = startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        screen.getBinding().logBt.performClick();
        RiverPatrolLogActivity log = opened(patrol, RiverPatrolLogActivity.class);
        app.ui.binding2.RiverLogBinding2 b = (app.ui.binding2.RiverLogBinding2) log.getBinding();
        // the place: the fix, and its address from the geocoder
        feedFix(LocationManager.GPS_PROVIDER, 30.6012, 114.3021);
        waitFor("the address", () -> b.keywordEdit.getText().toString().startsWith("湖北省武汉市江岸区"));
        // a problem (the screen opens on 问题上报): 岸线问题 / 违法建筑, not handled yet, described
        waitFor("the categories", () -> b.spinner1.getAdapter() != null && b.spinner1.getAdapter().getCount() > 1);
        b.spinner1.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        b.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        b.filterGroup.check(b.radioButton5.getId());
        b.endTimeEdit.setText("岸边新搭违章棚屋");
        // sent without a photo, the problem is refused on the phone
        b.submitButton.performClick();
        waitFor("the toast", () -> !lastToast().isEmpty());
        assertEquals("请传入问题图片", lastToast());
        pickPhoto(log, b.logRecyclerView, "a.jpg");
        pickPhoto(log, b.logRecyclerView, "b.jpg");
        Thread.sleep(3100); // the submit button takes one tap in 3 s
        b.submitButton.performClick();

        String id = patrolOnServer().get("id").getAsString();
        waitFor("the entry", () -> server.journals(id).size() == 1);
        JsonObject entry = server.journals(id).get(0).getAsJsonObject();
        assertEquals(1, entry.get("problem").getAsInt());
        assertEquals(10, entry.get("status").getAsInt());
        assertEquals("0201", entry.get("subcategory").getAsString());
        assertEquals("岸边新搭违章棚屋", entry.get("content").getAsString());
        assertEquals(b.keywordEdit.getText().toString(), entry.get("address").getAsString());
        assertEquals(30.6012, entry.getAsJsonObject("point").get("lat").getAsDouble(), 1e-6);
        assertEquals(2, entry.getAsJsonArray("attachments").size());
        // back on the patrol screen, one entry
        waitFor("the log screen to close", log::isFinishing);
        waitFor("the entry count", () -> "1".equals(screen.getViewModel().getCountText().get()));
    }

    /** Taps a button (ViewIds.confirm or ViewIds.cancel) of the confirm dialog that the fragment shows. */
    public static void answer(Fragment host, int button) {
        resumed(host.getChildFragmentManager(), app.area.ConfirmDialogFragment.class).requireView().findViewById(button).performClick();
    }

    public static final String UNREACHABLE = "http://127.0.0.1:9/r-api/";

    /** The patrol screen's "log" button, then a plain entry (with a photo, or none) sent while the stand-in cannot be reached: the phone keeps it. */
    public static void keepEntryOffline(StartToPatrolActivity patrol, android.view.View logButton, String content, String photo) throws Exception {
        logButton.performClick();
        RiverPatrolLogActivity log = opened(patrol, RiverPatrolLogActivity.class);
        app.ui.binding2.RiverLogBinding2 b = (app.ui.binding2.RiverLogBinding2) log.getBinding();
        b.radioGroup.check(b.radioButton4.getId());
        b.endTimeEdit.setText(content);
        if (photo != null) pickPhoto(log, b.logRecyclerView, photo);
        String api = AppConfig.apiBaseUrl;
        AppConfig.apiBaseUrl = UNREACHABLE;
        b.submitButton.performClick();
        waitFor("the entry kept", () -> app.map.overlay.AppPrefs.INSTANCE.getAddInsLog().contains(content));
        AppConfig.apiBaseUrl = api;
    }

    private static int patrolRows() {
        try (android.database.Cursor c = RuntimeEnvironment.getApplication().openOrCreateDatabase("wuhan_hezhang", 0, null)
                .rawQuery("SELECT COUNT(*) FROM river_detail", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void stoppingEndsThePatrolWithMileageAndWeather() throws Exception {
        StartToPatrolActivity patrol = startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        // a plain entry written while the stand-in cannot be reached stays on the phone
        keepEntryOffline(patrol, screen.getBinding().logBt, "河道整洁，无异常", null);

        // 结束巡查: the prompt offers to upload the kept entry; the user ends at once
        screen.getBinding().subtitleText.performClick();
        answer(screen, app.databinding.ViewIds.cancel);
        waitFor("the patrol to end", () -> "2".equals(patrolOnServer().get("status").getAsString()));
        JsonObject ended = patrolOnServer();
        assertTrue(ended.get("mileage").getAsDouble() > 0);
        assertTrue(ended.get("weather").getAsString().contains("℃"));
        MainActivity home = opened(patrol, MainActivity.class);
        assertEquals(1, home.getBinding().mainBotBar.getSelectedIndex());
        assertEquals(0, patrolRows());
    }

    @Test
    public void stoppingOnAmapSendsTheTrackGatheredSinceTheLastPack() throws Exception {
        AppConfig.mapProvider = "amap";
        StartToPatrolActivity patrol = startPatrol(this);
        StartPatrolFragment screen = (StartPatrolFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        app.ui.binding2.StarPatrolBinding binding = (app.ui.binding2.StarPatrolBinding) screen.getBinding();
        // an entry kept offline
        keepEntryOffline(patrol, binding.logBt, "河道整洁，无异常", null);
        // three fixes, before the first 30 s pack
        for (int k = 0; k < 3; k++) {
            feedFix(LocationManager.GPS_PROVIDER, 30.6000 + k * 0.0004, 114.3000 + k * 0.0004);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        long trid = patrolOnServer().get("trid").getAsLong();
        assertEquals(0, server.trackPoints(trid).size());

        // 结束巡查 → "直接结束巡查": the track stops and sends what it gathered, the patrol ends
        binding.subtitleText.performClick();
        answer(screen, app.databinding.ViewIds.cancel);
        waitFor("the patrol to end", () -> "2".equals(patrolOnServer().get("status").getAsString()));
        waitFor("the last points", () -> server.trackPoints(trid).size() == 3);
        assertTrue(patrolOnServer().get("mileage").getAsDouble() > 0);
        MainActivity home = opened(patrol, MainActivity.class);
        assertEquals(1, home.getBinding().mainBotBar.getSelectedIndex());
        assertEquals(0, patrolRows());
    }

    @Test
    public void aStopThatFailsIsKeptAndSentLater() {
        StartToPatrolActivity patrol = startPatrol(this);
        StarPatrolMapFragment screen = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        // 结束巡查 asks for a closing entry first
        screen.getBinding().subtitleText.performClick();
        RiverPatrolLogActivity log = opened(patrol, RiverPatrolLogActivity.class);
        app.ui.binding2.RiverLogBinding2 b = (app.ui.binding2.RiverLogBinding2) log.getBinding();
        b.endTimeEdit.setText("巡查结束，河道正常");
        String api = AppConfig.apiBaseUrl;
        AppConfig.apiBaseUrl = UNREACHABLE;
        b.submitButton.performClick();
        MainActivity home = opened(log, MainActivity.class);
        String id = patrolOnServer().get("id").getAsString();
        assertTrue(app.map.overlay.AppPrefs.INSTANCE.getStopRivers().contains(id));
        assertEquals("1", patrolOnServer().get("status").getAsString());

        // back online, the H5 home page asks the app to send what it kept
        AppConfig.apiBaseUrl = api;
        home.getBinding().mainBotBar.select(0);
        app.river.locmap.ui.WebViewFragment web = (app.river.locmap.ui.WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("tab0");
        app.web.bridge.JsBridge bridge = (app.web.bridge.JsBridge) shadowOf(((app.ui.binding2.WebViewBinding) web.getBinding()).webView)
                .getJavascriptInterface(com.hm.river.platform.ui.browses.MyH5WebView.BRIDGE_NAME);
        bridge.upLocalLogs();
        answer(web, app.databinding.ViewIds.confirm);
        com.hm.river.platform.ui.dialog.UpLogActivity up = opened(home, com.hm.river.platform.ui.dialog.UpLogActivity.class);
        waitFor("the upload", up::isFinishing);
        shadowOf(home).receiveResult(lastStart, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
        waitFor("the patrol to end", () -> "2".equals(patrolOnServer().get("status").getAsString()));
        assertEquals(1, server.journals(id).size());
        assertEquals("[]", app.map.overlay.AppPrefs.INSTANCE.getStopRivers());
    }
}
