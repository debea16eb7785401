/*
 * Contract the component must implement for FeedBackBaseActivity to inject FeedBackActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.FeedBackActivity;

public interface FeedBackInjector {
    void inject(FeedBackActivity activity);
}
