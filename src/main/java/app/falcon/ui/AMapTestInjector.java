/*
 * Lets a component inject dependencies into an AMapTestActivity.
 */
package app.falcon.ui;

import com.hm.river.platform.ui.demo.AMapTestActivity;

public interface AMapTestInjector {
    void inject(AMapTestActivity aMapTestActivity);
}
