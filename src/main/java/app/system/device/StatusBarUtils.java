package app.system.device;

import android.app.Activity;

import d.f.a.i_2;

/**
 * StatusBar 工具类
 */
public final class StatusBarUtils {
    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    private StatusBarUtils() {
    }

    /**
     * Returns the configured object so callers can keep chaining status bar settings.
     */
    public final i_2 withTransparentStatusBar(Activity activity) {
        // with(activity).transparentStatusBar()
        i_2 statusBar = i_2.o0(activity);
        statusBar.k0();
        return statusBar;
    }
}
