/*
 * Lets the generated component inject fields into an OpenUrlActivity.
 */
package app.web.bridge;

import com.hm.river.platform.ui.browses.OpenUrlActivity;

public interface ActivityInjector {
    void inject(OpenUrlActivity openUrlActivity);
}
