// Stand-in for the AMap track SDK's query client, com.amap.api.track.AMapTrackClient (the SDK is not
// served). queryTerminalTrack asks the track service for a terminal's tracks:
//   GET <AppConfig.trackServerUrl>track/terminal/trsearch?sid=&tid=&trid=&starttime=&endtime=&page=&pagesize=
// (trid only when positive; times in milliseconds), the service that the reporting stand-in
// core.location.track.client.TrackClient posts the points to. The answer's text goes through the app's
// own parsers (ApiResponse.parse, TracksResponse) to listener.onTracks on the main thread, whatever its
// errcode; when no answer comes the listener gets onFailure with a FailureResponse.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.map.overlay.AppConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import track.response.ApiResponse;
import track.response.FailureResponse;
import track.response.ResultCallback;
import track.response.TracksResponse;
import track.response.d_2;

public class AMapTrackClient {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    public void queryTerminalTrack(d_2 request, ResultCallback listener) {
        HttpUrl.Builder url = HttpUrl.get(AppConfig.trackServerUrl).resolve("track/terminal/trsearch").newBuilder()
                .addQueryParameter("sid", String.valueOf(request.serviceId))
                .addQueryParameter("tid", String.valueOf(request.terminalId));
        if (request.trackId > 0) {
            url.addQueryParameter("trid", String.valueOf(request.trackId));
        }
        url.addQueryParameter("starttime", String.valueOf(request.startTime))
                .addQueryParameter("endtime", String.valueOf(request.endTime))
                .addQueryParameter("page", String.valueOf(request.page))
                .addQueryParameter("pagesize", String.valueOf(request.pageSize));
        HTTP.newCall(new Request.Builder().url(url.build()).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onFailure(new FailureResponse("no answer: " + e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() != null ? response.body().string() : "";
                } finally {
                    response.close();
                }
                TracksResponse tracks = new TracksResponse(ApiResponse.parse(text));
                mainHandler.post(() -> listener.onTracks(tracks));
            }
        });
    }
}
