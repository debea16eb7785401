/*
 * One-method contract for injecting into a ProblemConSolvedActivity; the implementer does the
 * work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ProblemConSolvedActivity;

public interface ProblemConSolvedInjector {
    void inject(ProblemConSolvedActivity activity);
}
