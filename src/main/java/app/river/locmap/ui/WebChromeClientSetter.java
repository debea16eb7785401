/*
 * Writes the given chrome client straight into the fragment's field, with no null check.
 */
package app.river.locmap.ui;

import app.web.bridge.FullscreenChromeClient;

public final class WebChromeClientSetter {

    public static void set(WebViewFragment fragment, FullscreenChromeClient myWebChromeClient) {
        fragment.myWebChromeClient = myWebChromeClient;
    }
}
