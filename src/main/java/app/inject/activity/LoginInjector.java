/*
 * One-method contract for injecting into a LoginActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.LoginActivity;

public interface LoginInjector {
    void inject(LoginActivity activity);
}
