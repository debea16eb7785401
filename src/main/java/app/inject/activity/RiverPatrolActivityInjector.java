/*
 * Injection contract for RiverPatrolActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.RiverPatrolActivity;

public interface RiverPatrolActivityInjector {
    void inject(RiverPatrolActivity activity);
}
