/*
 * Contract the component must implement for BoardTaskTipBaseActivity to inject
 * BoardTaskTipActivity.
 */
package app.inject.activity;

import com.hm.river.platform.ui.activity.BoardTaskTipActivity;

public interface BoardTaskTipInjector {
    void inject(BoardTaskTipActivity activity);
}
