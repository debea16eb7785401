/*
 * Contract the component must implement for AboutUsBaseActivity to inject AboutUsActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.AboutUsActivity;

public interface AboutUsInjector {
    void inject(AboutUsActivity activity);
}
