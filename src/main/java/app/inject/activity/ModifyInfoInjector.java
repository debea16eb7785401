/*
 * One-method contract for injecting into a ModifyInfoActivity; the implementer does the work.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.ModifyInfoActivity;

public interface ModifyInfoInjector {
    void inject(ModifyInfoActivity activity);
}
