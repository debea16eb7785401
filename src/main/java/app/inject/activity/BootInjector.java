/*
 * Contract the component must implement for BootBaseActivity to inject BootActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.BootActivity;

public interface BootInjector {
    void inject(BootActivity activity);
}
