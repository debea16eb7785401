/*
 * One-method contract for injecting into a ProblemSoDetailActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ProblemSoDetailActivity;

public interface ProblemSoDetailInjector {
    void inject(ProblemSoDetailActivity activity);
}
