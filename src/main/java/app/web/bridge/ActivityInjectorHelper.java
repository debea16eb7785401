/*
 * Assigns a FullscreenChromeClient to an OpenUrlActivity's myWebChromeClient field, replacing
 * whatever it held.
 */
package app.web.bridge;

import com.hm.river.platform.ui.browses.OpenUrlActivity;

public final class ActivityInjectorHelper {
    public static void setInjector(OpenUrlActivity openUrlActivity, FullscreenChromeClient fullscreenChromeClient) {
        openUrlActivity.myWebChromeClient = fullscreenChromeClient;
    }
}
