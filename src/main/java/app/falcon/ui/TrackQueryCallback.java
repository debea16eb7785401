package app.falcon.ui;

import android.text.SpannableString;

import app.network.ResultCallback;
import app.network.ResultCallbackAdapter;

import track.model.f_2;
import track.response.e_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only b is overridden, so a failure delivered to a runs the adapter's empty body.
 */
public final class TrackQueryCallback extends TrackQueryListenerAdapter {
    public final ResultCallbackAdapter<f_2> callback;

    public TrackQueryCallback(ResultCallbackAdapter<f_2> resultCallback) {
        super();
        callback = resultCallback;
    }

    @Override
    public void b(e_2 queryTrackResponse) {
        super.b(queryTrackResponse);
        // A null response, or one whose h() is false, produces no callback at all.
        if (queryTrackResponse != null && queryTrackResponse.h()) {
            Intrinsics.checkNotNullExpressionValue(queryTrackResponse.j(), "queryTrackResponse.tracks");
            // Success needs a non-empty list whose first entry has a non-zero c(). Later entries
            // are ignored.
            if (!(queryTrackResponse.j().size() == 0 || queryTrackResponse.j().get(0).c() == 0)) {
                ResultCallback resultCallback = callback;
                f_2 track = queryTrackResponse.j().get(0);
                Intrinsics.checkNotNullExpressionValue(track, "queryTrackResponse.tracks[0]");
                resultCallback.onSuccess(track);
                return;
            }
            callback.onErrorSpan(new SpannableString("无数据"));
        }
    }
}
