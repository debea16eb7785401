package com.hm.river.platform.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import app.map.overlay.AppConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendServer;

/** J36: the track query screen shows the first track that the track service holds for a terminal. */
@RunWith(RobolectricTestRunner.class)
public class TrackQueryTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        AndroidKeyStoreProvider.install();
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsCountAndDistanceOfReportedTrack() throws Exception {
        AppConfig.trackServerUrl = server.baseUrl();
        long now = System.currentTimeMillis();
        // three fixes 0.001 degree of latitude apart, as the reporting client packs them
        String points = String.format(Locale.US, "[%s,%s,%s]", point("114.300000,30.500000", now - 120_000),
                point("114.300000,30.501000", now - 60_000), point("114.300000,30.502000", now - 10_000));
        post("{\"sid\":" + AppConfig.amapServiceId + ",\"tid\":7,\"trid\":11,\"points\":" + points + "}");

        String shown = shownText(new Intent().putExtra("terminalId", 7L).putExtra("trackId", 11L));

        // 2 x 0.001 degree of latitude on the earth's sphere is 222.4 m
        assertEquals("轨迹点数：3\n距离：222.4 米", shown);
    }

    @Test
    public void showsNoDataForTerminalWithoutTrack() {
        AppConfig.trackServerUrl = server.baseUrl();
        assertEquals("无数据", shownText(new Intent().putExtra("terminalId", 8L)));
    }

    private static String point(String location, long time) {
        return "{\"location\":\"" + location + "\",\"locatetime\":" + time + ",\"accuracy\":5,\"direction\":0,\"height\":20,\"speed\":1}";
    }

    private static void post(String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "track/points")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(true, response.body().string().contains("\"errcode\":10000"));
        }
    }

    /** Opens the query screen from the demo screen and waits for the track service's answer to be shown. */
    private static String shownText(Intent extras) {
        Intent demoIntent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class).putExtras(extras);
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, demoIntent).setup().get();
        ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent intent = shadowOf(demo).getNextStartedActivity();
        assertEquals(AMapTestActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<AMapTestActivity> controller = Robolectric.buildActivity(AMapTestActivity.class, intent).setup();
        AMapTestActivity activity = controller.get();
        long deadline = System.currentTimeMillis() + 10_000;
        while (activity.trackText.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        String shown = activity.trackText.getText().toString();
        controller.pause().stop().destroy();
        return shown;
    }
}
