/*
 * Checks that the home tab's H5 page, by calling the JavaScript bridge's exportRiverLog, gets the
 * patrol records saved as RiverRecord.zip in the app's external files directory. The first test
 * starts a patrol over the backend's HTTP API, asks for the export and waits for the app's success
 * toast before reading the zip's entry names. The second test sends a status filter the server
 * refuses, then checks for the failure toast and that no zip was written.
 */
package app.river.locmap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonParser;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;
import com.hm.river.platform.ui.browses.MyH5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.map.overlay.AppPrefs;
import app.web.bridge.JsBridge;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The H5 tab's page asks for the patrol records; the app saves the zip the server streams. */
@RunWith(RobolectricTestRunner.class)
public class ExportRecordsTest extends AppTestBase {

    /** Whether the app's toast (ToastUtils) has shown the message. */
    private static boolean toldOf(String message) {
        // Matches only a toast whose custom view holds the text in its R.id.tv_message TextView,
        // so a plain Toast.makeText toast would not count.
        return ShadowToast.showedCustomToast(message, R.id.tv_message);
    }

    /** A patrol of the signed-in user, started on the stand-in as the patrol screens do; returns its id. */
    private String startPatrol(String seatCode, String sectionCode) throws Exception {
        // The token is read from AppPrefs, so this only works after signIn has stored one.
        String api = server.baseUrl() + "r-api/", auth = "Bearer " + AppPrefs.INSTANCE.getToken();
        OkHttpClient http = new OkHttpClient();
        // The start call needs an idempotent token, so one is fetched first and read from the
        // "data" field of its answer before the POST is built.
        try (Response idem = http.newCall(new Request.Builder().url(api + "uc/uc-server/idempotent/token").header("Authorization", auth).build()).execute()) {
            // For example, seat ST-FH-JA-1 and section FH-JA-01 give
            // {"sectionCode":"FH-JA-01","inspectUser":{"seatCode":"ST-FH-JA-1"}}.
            String body = "{\"sectionCode\":\"" + sectionCode + "\",\"inspectUser\":{\"seatCode\":\"" + seatCode + "\"}}";
            Request start = new Request.Builder().url(api + "biz/biz-server/inspect/start").header("Authorization", auth)
                    .header("idempotent-token", JsonParser.parseString(idem.body().string()).getAsJsonObject().get("data").getAsString())
                    .post(RequestBody.create(body, MediaType.get("application/json"))).build();
            try (Response started = http.newCall(start).execute()) {
                // The new patrol's id sits at the top level of the answer, not under "data" as the
                // token does.
                return JsonParser.parseString(started.body().string()).getAsJsonObject().get("id").getAsString();
            }
        }
    }

    private static JsBridge bridgeOfHomeTab(MainActivity home) {
        WebViewFragment tab = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("tab0");
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface, so
        // calling this one directly acts as the page would.
        return (JsBridge) shadowOf(tab.getBinding().webView).getJavascriptInterface(MyH5WebView.BRIDGE_NAME);
    }

    @Test
    public void pageExportsThePatrolRecordsToAZip() throws Exception {
        MainActivity home = signIn("zhangsan", "Abc@1234");
        String patrol = startPatrol("ST-FH-JA-1", "FH-JA-01");

        // Page 1, ten a page, no filters, so the patrol started above is included.
        bridgeOfHomeTab(home).exportRiverLog("{\"currentPage\":1,\"pageSize\":10,\"searchFilters\":[]}");
        // waitFor turns the main looper so the download's callback and its toast can run; it fails
        // after 15 seconds.
        waitFor("the export", () -> toldOf("导出巡河记录成功"));
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(new File(home.getExternalFilesDir(""), "RiverRecord.zip"))) {
            zip.stream().map(ZipEntry::getName).forEach(entries::add);
        }
        // Exactly two entries, in archive order: one text file for the patrol, whose name ends in
        // "-" and its id, then the summary CSV.
        assertEquals(2, entries.size());
        assertTrue(entries.get(0).endsWith("-" + patrol + ".txt"));
        assertEquals("RiverRecord/summary.csv", entries.get(1));
    }

    @Test
    public void refusedExportIsToldAndSavesNothing() {
        MainActivity home = signIn("zhangsan", "Abc@1234");

        // A single filter asking for status 2, which the server answers with 400.
        bridgeOfHomeTab(home).exportRiverLog("{\"currentPage\":1,\"pageSize\":10,"
                + "\"searchFilters\":[{\"propertyName\":\"status\",\"matchType\":\"IN\",\"value\":\"2\"}]}");
        waitFor("the refusal", () -> toldOf("导出失败 400"));
        assertFalse(new File(home.getExternalFilesDir(""), "RiverRecord.zip").exists());
    }
}
