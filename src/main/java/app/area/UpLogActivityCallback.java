package app.area;

import com.hm.river.platform.ui.dialog.UpLogActivity;

/**
 * UpLogBaseActivity casts its generated component to this type to inject.
 */
public interface UpLogActivityCallback {
    void inject(UpLogActivity upLogActivity);
}
