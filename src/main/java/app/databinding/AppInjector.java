/*
 * Contract the application component fulfils to inject the MyAppcation instance at startup.
 */
package app.databinding;

import com.hm.river.platform.MyAppcation;

public interface AppInjector {
    void inject(MyAppcation app);
}
