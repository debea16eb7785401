package app.databinding;

import android.app.Application;

import com.hm.river.platform.MyAppcation;

import e.a.b.b.c.c_2;
import e.a.b.b.c.d_2;
import e.a.b.b.d.a;
import e.a.c.b_2;

public abstract class InjectApplication extends Application implements b_2<Object> {

    /**
     * Each call to get() builds a new component from a module holding this application.
     */
    public final c_2 componentManager =
            new c_2(
                    new d_2() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .applicationContextModule(new a(InjectApplication.this))
                                    .build();
                        }
                    });

    public final c_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // This throws ClassCastException unless the component implements AppInjector and this
        // object is a MyAppcation.
        AppInjector injector = ((AppInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject((MyAppcation) InjectApplication.this);
        // Runs after injection, so fields are set first.
        super.onCreate();
    }
}
