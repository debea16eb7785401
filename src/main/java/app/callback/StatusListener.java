/*
 * Callback carrying a status message plus a flag marking success or failure.
 */
package app.callback;

public interface StatusListener {
    void onStatus(String message, boolean ok);
}
