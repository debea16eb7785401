// Stand-in for the AMap track reporting SDK's client, named here core.location.track.client
// .TrackClient (the SDK is not served). The first startTrack starts the reporting service, a later
// one starts gathering: a GPS fix from Android's LocationManager every gather interval. While the
// service runs, every pack interval the gathered points are POSTed as
// {sid, tid, trid, points:[{location:"lng,lat", locatetime, accuracy, direction, height, speed}]}
// to <AppConfig.trackServerUrl>track/points (sid = AppConfig.amapServiceId, trid = setTrackId, tid =
// this device's terminal: found by name with track/terminal/list, or made with track/terminal/add,
// before the first pack; the name is the device's ANDROID_ID, else the package name); points the
// server does not accept (errcode 10000) stay for the next pack. stopTrack stops gathering, sends what is left and stops the service.
// Results go to the listener on the main thread, with these status codes:
//   2005 service started, 2006 service and gathering already running, 2010 gathering started,
//   2009 gathering already running, 1014 GPS cannot be used (no fine location permission or the GPS
//   provider is off), 2011 gathering stopped, 2013 service stopped, 2012 stop asked of a service
//   that is not running.
package core.location.track.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.map.overlay.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TrackClient {
    public static final int START_TRACK_OK = 2005;
    public static final int TRACK_ALREADY_STARTED = 2006;
    public static final int GATHER_ALREADY_STARTED = 2009;
    public static final int START_GATHER_OK = 2010;
    public static final int STOP_GATHER_OK = 2011;
    public static final int TRACK_NOT_STARTED = 2012;
    public static final int STOP_TRACK_OK = 2013;
    public static final int GPS_POOR = 1014;

    private static final String TAG = "TrackClient";
    /** The track service's answer for accepted points. */
    private static final int SERVER_OK = 10000;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long gatherMillis = 5_000L;
    private long packMillis = 30_000L;
    private long trackId = -1L;
    /** The device's terminal on the track service; looked up before the first pack. */
    private long terminalId = -1L;
    private boolean serviceRunning;
    private boolean gathering;
    private boolean uploading;
    private long lastGatheredAt;
    /** Gathered points not yet accepted by the server, oldest first. */
    private final List<JsonObject> pending = new ArrayList<>();

    private final Runnable pack = new Runnable() {
        @Override
        public void run() {
            if (!serviceRunning) return;
            upload();
            mainHandler.postDelayed(this, packMillis);
        }
    };

    private final LocationListener gatherListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            gather(fix);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public TrackClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Seconds between gathered fixes and between packs; they apply from the next start. */
    public void setInterval(int gatherSeconds, int packSeconds) {
        if (gatherSeconds <= 0 || packSeconds < gatherSeconds) {
            throw new IllegalArgumentException("gather " + gatherSeconds + " s and pack " + packSeconds
                    + " s: both must be positive and the pack interval at least the gather interval");
        }
        gatherMillis = gatherSeconds * 1000L;
        packMillis = packSeconds * 1000L;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void startTrack(TrackLifecycleListener listener) {
        if (!serviceRunning) {
            serviceRunning = true;
            mainHandler.postDelayed(pack, packMillis);
            report(() -> listener.onStartTrackCallback(START_TRACK_OK, "track service started"));
        } else if (gathering) {
            report(() -> listener.onStartGatherCallback(GATHER_ALREADY_STARTED, "gathering already running"));
            report(() -> listener.onStartTrackCallback(TRACK_ALREADY_STARTED, "track service already running"));
        } else {
            startGather(listener);
        }
    }

    public void stopTrack(TrackLifecycleListener listener) {
        if (gathering) {
            gathering = false;
            locationManager.removeUpdates(gatherListener);
            report(() -> listener.onStopGatherCallback(STOP_GATHER_OK, "gathering stopped"));
        }
        if (!serviceRunning) {
            report(() -> listener.onStopTrackCallback(TRACK_NOT_STARTED, "track service not running"));
            return;
        }
        serviceRunning = false;
        mainHandler.removeCallbacks(pack);
        upload();
        report(() -> listener.onStopTrackCallback(STOP_TRACK_OK, "track service stopped"));
    }

    private void startGather(TrackLifecycleListener listener) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(() -> listener.onStartGatherCallback(GPS_POOR, "no fine location permission"));
            return;
        }
        if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            report(() -> listener.onStartGatherCallback(GPS_POOR, "GPS is off"));
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, gatherMillis, 0f, gatherListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            report(() -> listener.onStartGatherCallback(GPS_POOR, "location refused: " + e.getMessage()));
            return;
        }
        gathering = true;
        lastGatheredAt = 0L;
        report(() -> listener.onStartGatherCallback(START_GATHER_OK, "gathering started"));
    }

    /** Keeps a fix when a gather interval has passed since the last kept one. */
    private void gather(Location fix) {
        if (!gathering) return;
        long now = SystemClock.elapsedRealtime();
        if (lastGatheredAt != 0L && now - lastGatheredAt < gatherMillis) return;
        lastGatheredAt = now;
        JsonObject point = new JsonObject();
        point.addProperty("location", String.format(Locale.US, "%.6f,%.6f", fix.getLongitude(), fix.getLatitude()));
        point.addProperty("locatetime", fix.getTime() > 0 ? fix.getTime() : System.currentTimeMillis());
        point.addProperty("accuracy", fix.getAccuracy());
        point.addProperty("direction", fix.getBearing());
        point.addProperty("height", fix.getAltitude());
        point.addProperty("speed", fix.getSpeed());
        pending.add(point);
    }

    /** Sends the pending points; one request at a time, the answer handled on the main thread. */
    private void upload() {
        if (uploading || pending.isEmpty()) return;
        if (terminalId <= 0) {
            findTerminal();
            return;
        }
        final int count = pending.size();
        JsonArray points = new JsonArray();
        for (JsonObject point : pending) points.add(point);
        JsonObject body = new JsonObject();
        body.addProperty("sid", AppConfig.amapServiceId);
        body.addProperty("tid", terminalId);
        body.addProperty("trid", trackId);
        body.add("points", points);
        HttpUrl url = HttpUrl.get(AppConfig.trackServerUrl).resolve("track/points");
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        uploading = true;
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> uploaded(count, false, "no answer: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                boolean accepted = false;
                if (response.isSuccessful()) {
                    try {
                        JsonElement code = JsonParser.parseString(text).getAsJsonObject().get("errcode");
                        accepted = code != null && code.getAsInt() == SERVER_OK;
                    } catch (RuntimeException e) {
                        accepted = false;
                    }
                }
                response.close();
                boolean ok = accepted;
                mainHandler.post(() -> uploaded(count, ok, "HTTP " + response.code() + " " + text));
            }
        });
    }

    /** Looks the device's terminal up by name, or makes it, then sends the pending points. */
    private void findTerminal() {
        uploading = true;
        String name = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (name == null || name.isEmpty()) name = context.getPackageName();
        HttpUrl base = HttpUrl.get(AppConfig.trackServerUrl);
        HttpUrl list = base.resolve("track/terminal/list").newBuilder()
                .addQueryParameter("sid", String.valueOf(AppConfig.amapServiceId)).addQueryParameter("name", name).build();
        JsonObject add = new JsonObject();
        add.addProperty("sid", AppConfig.amapServiceId);
        add.addProperty("name", name);
        Request addRequest = new Request.Builder().url(base.resolve("track/terminal/add")).post(RequestBody.create(add.toString(), JSON)).build();
        new Thread(() -> {
            long tid = -1L;
            String answer;
            try {
                JsonObject found = answer(new Request.Builder().url(list).build());
                JsonArray results = found.getAsJsonObject("data").getAsJsonArray("results");
                tid = results.size() > 0 ? results.get(0).getAsJsonObject().get("tid").getAsLong()
                        : answer(addRequest).getAsJsonObject("data").get("tid").getAsLong();
                answer = "terminal " + tid;
            } catch (IOException | RuntimeException e) {
                answer = "no terminal: " + e.getMessage();
            }
            long terminal = tid;
            String message = answer;
            mainHandler.post(() -> {
                uploading = false;
                terminalId = terminal;
                if (terminal > 0) {
                    upload();
                } else {
                    Log.w(TAG, pending.size() + " track points kept for the next pack: " + message);
                }
            });
        }, TAG).start();
    }

    /** The answer of a track service call that reports errcode 10000, else an IOException. */
    private static JsonObject answer(Request request) throws IOException {
        try (Response response = HTTP.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            JsonElement code = json.get("errcode");
            if (!response.isSuccessful() || code == null || code.getAsInt() != SERVER_OK) {
                throw new IOException(request.url().encodedPath() + ": HTTP " + response.code() + " " + text);
            }
            return json;
        }
    }

    private void uploaded(int count, boolean accepted, String answer) {
        uploading = false;
        if (!accepted) {
            Log.w(TAG, count + " track points not accepted, kept for the next pack: " + answer);
            return;
        }
        pending.subList(0, count).clear();
        // after stopTrack, what was gathered while this request ran still goes out
        if (!serviceRunning) upload();
    }

    private void report(Runnable callback) {
        mainHandler.post(callback);
    }
}
