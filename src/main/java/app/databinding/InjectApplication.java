/*
 * Builds the application-wide Dagger component and injects the MyAppcation instance with it at
 * startup. The component manager holds a supplier that creates DaggerAppComponent with an
 * ApplicationContextModule wrapping this Application. onCreate fetches that component through
 * generatedComponent, casts it to AppInjector and injects before the rest of startup.
 */
package app.databinding;

import android.app.Application;

import com.hm.river.platform.MyAppcation;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * Created with the instance so generatedComponent works as soon as onCreate needs it; the
     * supplier passes this Application as the context for the module.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(InjectApplication.this))
                                    .build();
                        }
                    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        AppInjector injector = ((AppInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // The running Application must be a MyAppcation, or this cast throws ClassCastException.
        injector.inject((MyAppcation) InjectApplication.this);
        // Injection comes first so injected fields are ready for super.onCreate and any later
        // startup code.
        super.onCreate();
    }
}
