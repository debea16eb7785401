/*
 * Turns a track-query answer into either a Track or an error text for a
 * ResultCallbackAdapter<Track>.
 */
package app.falcon.ui;

import android.text.SpannableString;

import app.network.ResultCallback;
import app.network.ResultCallbackAdapter;

import track.model.Track;
import track.response.FailureResponse;
import track.response.TracksResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * A track with points goes to onSuccess; no track, a failed or refused query, or no answer goes to
 * onErrorSpan.
 */
public final class TrackQueryCallback extends TrackQueryListenerAdapter {
    public final ResultCallbackAdapter<Track> callback;

    public TrackQueryCallback(ResultCallbackAdapter<Track> resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onTracks(TracksResponse queryTrackResponse) {
        // The superclass method is empty, so this call has no effect.
        super.onTracks(queryTrackResponse);
        // A null response shows "无数据", one that is not ok its message.
        if (queryTrackResponse != null && queryTrackResponse.isOk()) {
            Intrinsics.checkNotNullExpressionValue(queryTrackResponse.getTracks(), "queryTrackResponse.tracks");
            // Only the first track is checked. An empty list gives "无数据"; a first track with count
            // 0 also gives "无数据"; a first track with count 12 goes to onSuccess.
            if (!(queryTrackResponse.getTracks().size() == 0 || queryTrackResponse.getTracks().get(0).getCount() == 0)) {
                ResultCallback resultCallback = callback;
                Track track = queryTrackResponse.getTracks().get(0);
                Intrinsics.checkNotNullExpressionValue(track, "queryTrackResponse.tracks[0]");
                resultCallback.onSuccess(track);
                return;
            }
            callback.onErrorSpan(new SpannableString("无数据"));
        } else {
            callback.onErrorSpan(new SpannableString(queryTrackResponse != null ? queryTrackResponse.getMessage() : "无数据"));
        }
    }

    @Override
    public void onFailure(FailureResponse failureResponse) {
        // The failure's message is passed on unchanged as the error text.
        callback.onErrorSpan(new SpannableString(failureResponse.getMessage()));
    }
}
