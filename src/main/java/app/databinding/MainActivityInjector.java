/*
 * Single-method contract that InjectActivity uses to inject dependencies into MainActivity.
 */
package app.databinding;

import com.hm.river.platform.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity activity);
}
