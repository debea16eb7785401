/*
 * Injection contract for StartToPatrolActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.StartToPatrolActivity;

public interface StartToPatrolActivityInjector {
    void inject(StartToPatrolActivity activity);
}
