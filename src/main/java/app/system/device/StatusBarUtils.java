/*
 * Starts an ImmersionBar configuration for an activity with a transparent status bar. It returns
 * the builder so callers can chain further settings and apply it themselves.
 */
package app.system.device;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * StatusBar 工具类
 */
public final class StatusBarUtils {
    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    private StatusBarUtils() {
    }

    public final ImmersionBar withTransparentStatusBar(Activity activity) {
        // with(activity).transparentStatusBar()
        ImmersionBar statusBar = ImmersionBar.with(activity);
        statusBar.transparentStatusBar();
        return statusBar;
    }
}
