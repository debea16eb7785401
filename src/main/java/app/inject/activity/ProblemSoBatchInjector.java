/*
 * One-method contract for injecting into a ProblemSoBatchActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ProblemSoBatchActivity;

public interface ProblemSoBatchInjector {
    void inject(ProblemSoBatchActivity activity);
}
