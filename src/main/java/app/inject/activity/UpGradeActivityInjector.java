/*
 * Injection contract for UpGradeActivity, implemented by the combined activity component
 * InjectorRegistry.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.UpGradeActivity;

public interface UpGradeActivityInjector {
    void inject(UpGradeActivity activity);
}
