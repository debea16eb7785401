/*
 * Injection contract for RiverPatrolRecordActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.RiverPatrolRecordActivity;

public interface RiverPatrolRecordActivityInjector {
    void inject(RiverPatrolRecordActivity activity);
}
