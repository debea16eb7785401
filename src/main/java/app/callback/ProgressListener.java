/*
 * Callback receiving the running count of items uploaded so far.
 */
package app.callback;

public interface ProgressListener {
    void onProgress(int uploadedCount);
}
