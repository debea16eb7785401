/*
 * Injection contract for SelectionChannelActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.SelectionChannelActivity;

public interface SelectionChannelActivityInjector {
    void inject(SelectionChannelActivity activity);
}
