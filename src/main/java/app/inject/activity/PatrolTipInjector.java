/*
 * One-method contract for injecting into a PatrolTipActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.PatrolTipActivity;

public interface PatrolTipInjector {
    void inject(PatrolTipActivity activity);
}
