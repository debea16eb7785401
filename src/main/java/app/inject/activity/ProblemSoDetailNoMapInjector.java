/*
 * One-method contract for injecting into a ProblemSoDetailNoMapActivity; the implementer does the
 * work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ProblemSoDetailNoMapActivity;

public interface ProblemSoDetailNoMapInjector {
    void inject(ProblemSoDetailNoMapActivity activity);
}
