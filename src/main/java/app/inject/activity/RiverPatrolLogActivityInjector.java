/*
 * Injection contract for RiverPatrolLogActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;

public interface RiverPatrolLogActivityInjector {
    void inject(RiverPatrolLogActivity activity);
}
