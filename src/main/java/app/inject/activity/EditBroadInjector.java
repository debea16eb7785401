/*
 * Contract the component must implement for EditBroadBaseActivity to inject EditBroadActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.EditBroadActivity;

public interface EditBroadInjector {
    void inject(EditBroadActivity activity);
}
