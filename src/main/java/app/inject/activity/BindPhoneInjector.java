/*
 * Contract the component must implement for BindPhoneBaseActivity to inject BindPhoneActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.BindPhoneActivity;

public interface BindPhoneInjector {
    void inject(BindPhoneActivity activity);
}
