/*
 * Lets a component inject dependencies into a DemoActivity.
 */
package app.falcon.ui;

import com.hm.river.platform.ui.demo.DemoActivity;

public interface DemoActivityInjector {
    void inject(DemoActivity demoActivity);
}
