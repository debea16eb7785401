/*
 * Callback reporting one file's outcome: name, HTTP code as text, sequence number.
 */
package app.callback;

public interface ResultListener {
    void onResult(String filename, String httpCode, int seq);
}
