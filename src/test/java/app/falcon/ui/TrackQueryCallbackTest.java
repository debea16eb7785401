/*
 * Checks how TrackQueryCallback turns track service answers into callbacks. answer() parses JSON
 * into a TracksResponse and calls onTracks. The adapter records "track <count> <lat>,<lng>" of the
 * second point on success, the message text on error, and "finish" on onFinish. No expected list
 * contains "finish", so these paths are also checked not to call onFinish.
 */
package app.falcon.ui;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.network.ResultCallbackAdapter;
import track.model.Track;
import track.response.ApiResponse;
import track.response.FailureResponse;
import track.response.TracksResponse;

/** The rules by which a track service answer becomes the query screen's track or its "无数据". */
@RunWith(RobolectricTestRunner.class)
public class TrackQueryCallbackTest {
    private final List<String> results = new ArrayList<>();
    private final TrackQueryCallback callback = new TrackQueryCallback(new ResultCallbackAdapter<Track>() {
        @Override
        public void onSuccess(Track data) {
            // This reads the second point, so each success case in these tests must carry at least
            // two points.
            results.add("track " + data.getCount() + " " + data.getPoints().get(1).getLatitude() + "," + data.getPoints().get(1).getLongitude());
        }

        @Override
        public void onErrorSpan(SpannableString msg) {
            results.add(msg.toString());
        }

        @Override
        public void onFinish() {
            results.add("finish");
        }
    });

    private void answer(String json) {
        callback.onTracks(new TracksResponse(ApiResponse.parse(json)));
    }

    /**
     * Builds one track with trid 1, the given point count and points, and fixed start and end
     * points.
     */
    private static String track(int counts, String points) {
        return "{\"trid\":1,\"counts\":" + counts + ",\"distance\":0,\"time\":0,\"points\":[" + points + "],"
                + "\"startPoint\":{\"location\":\"114.3,30.5\"},\"endPoint\":{\"location\":\"114.3,30.5\"}}";
    }

    @Test
    public void firstTrackIsShownWithItsPointsAsLongitudeLatitude() {
        answer("{\"errcode\":10000,\"errmsg\":\"OK\",\"data\":{\"counts\":2,\"tracks\":["
                + track(2, "{\"location\":\"114.3,30.5\"},{\"location\":\"114.301,30.502\"}") + ","
                + track(5, "") + "]}}");
        // The location text "114.301,30.502" is longitude first, and it is recorded as latitude
        // 30.502, longitude 114.301. The second track, with counts 5, is ignored.
        assertEquals(List.of("track 2 30.502,114.301"), results);
    }

    @Test
    public void noTrackOrAnEmptyFirstTrackIsNoData() {
        answer("{\"errcode\":10000,\"data\":{\"counts\":0,\"tracks\":[]}}");
        // The first answer has no tracks. The second answer's first track has counts 0, so it is
        // also "无数据" even though the second track has a point.
        answer("{\"errcode\":10000,\"data\":{\"counts\":2,\"tracks\":[" + track(0, "") + "," + track(3, "{\"location\":\"114.3,30.5\"}") + "]}}");
        assertEquals(List.of("无数据", "无数据"), results);
    }

    @Test
    public void failedOrRefusedQueriesShowTheirMessage() {
        // This sends a refused query with its errmsg, a non-JSON body, a null response and a
        // transport failure. They map to the errmsg (not errdetail), "网络请求失败", "无数据" and the
        // failure's own text.
        answer("{\"errcode\":20000,\"errmsg\":\"INVALID_PARAMS\",\"errdetail\":\"sid and tid are required numbers\"}");
        answer("<html>502 Bad Gateway</html>");
        callback.onTracks(null);
        callback.onFailure(new FailureResponse("no answer"));
        assertEquals(List.of("INVALID_PARAMS", "网络请求失败", "无数据", "no answer"), results);
    }
}
