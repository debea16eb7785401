// Stand-in for the AMap track reporting SDK's lifecycle listener, named here
// core.location.track.client.TrackLifecycleListener (the SDK is not served): the four results of
// TrackClient.startTrack / stopTrack, each with a status code (see TrackClient) and a message,
// called on the main thread.
package core.location.track.client;

public interface TrackLifecycleListener {
    void onStartTrackCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
