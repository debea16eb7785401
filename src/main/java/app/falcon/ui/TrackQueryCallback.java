package app.falcon.ui;

import android.text.SpannableString;

import app.network.ResultCallback;
import app.network.ResultCallbackAdapter;

import track.model.Track;
import track.response.TracksResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only b is overridden, so a failure delivered to a runs the adapter's empty body.
 */
public final class TrackQueryCallback extends TrackQueryListenerAdapter {
    public final ResultCallbackAdapter<Track> callback;

    public TrackQueryCallback(ResultCallbackAdapter<Track> resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void onTracks(TracksResponse queryTrackResponse) {
        super.onTracks(queryTrackResponse);
        // A null response, or one whose h() is false, produces no callback at all.
        if (queryTrackResponse != null && queryTrackResponse.isOk()) {
            Intrinsics.checkNotNullExpressionValue(queryTrackResponse.getTracks(), "queryTrackResponse.tracks");
            // Success needs a non-empty list whose first entry has a non-zero c(). Later entries
            // are ignored.
            if (!(queryTrackResponse.getTracks().size() == 0 || queryTrackResponse.getTracks().get(0).getCount() == 0)) {
                ResultCallback resultCallback = callback;
                Track track = queryTrackResponse.getTracks().get(0);
                Intrinsics.checkNotNullExpressionValue(track, "queryTrackResponse.tracks[0]");
                resultCallback.onSuccess(track);
                return;
            }
            callback.onErrorSpan(new SpannableString("无数据"));
        }
    }
}
