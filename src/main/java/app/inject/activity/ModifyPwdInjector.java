/*
 * One-method contract for injecting into a ModifyPwdActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ModifyPwdActivity;

public interface ModifyPwdInjector {
    void inject(ModifyPwdActivity activity);
}
