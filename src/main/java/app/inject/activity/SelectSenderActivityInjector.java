/*
 * Injection contract for SelectSenderActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.SelectSenderActivity;

public interface SelectSenderActivityInjector {
    void inject(SelectSenderActivity activity);
}
