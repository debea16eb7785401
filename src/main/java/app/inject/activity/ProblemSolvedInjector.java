/*
 * One-method contract for injecting into a ProblemSolvedActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ProblemSolvedActivity;

public interface ProblemSolvedInjector {
    void inject(ProblemSolvedActivity activity);
}
