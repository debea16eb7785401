/*
 * One-method contract for injecting into a ForgetPwdActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ForgetPwdActivity;

public interface ForgetPwdInjector {
    void inject(ForgetPwdActivity activity);
}
