/*
 * Implements both listener methods as no-ops, so subclasses override only the outcomes they need.
 */
package app.falcon.ui;

import track.response.ResultCallback;
import track.response.FailureResponse;
import track.response.TracksResponse;

public class TrackQueryListenerAdapter implements ResultCallback {
    @Override
    public void onFailure(FailureResponse failureResponse) {
    }

    @Override
    public void onTracks(TracksResponse tracksResponse) {
    }
}
