/*
 * Static helper that stores the given AbnormalAdapter in the activity's abnormalAdapter field
 * during injection, replacing any earlier value.
 */
package app.inject.activity;

import com.hm.river.platform.adapter.AbnormalAdapter;
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;

public final class RiverPatrolLogInjections {
    public static void injectAdapter(RiverPatrolLogActivity injectee,
                                     AbnormalAdapter adapter) {
        injectee.abnormalAdapter = adapter;
    }
}
