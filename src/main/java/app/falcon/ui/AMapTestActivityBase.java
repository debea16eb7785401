package app.falcon.ui;

import android.os.Bundle;

import c.r.c0;

import com.hm.river.platform.ui.demo.AMapTestActivity;

import e.a.c.b_2;

/**
 * Base for AMapTestActivity. injectActivity casts this to that type, so only that class may extend
 * it.
 */
public abstract class AMapTestActivityBase extends c.b.k.d_2 implements b_2<Object> {

    public final Object componentLock = new Object();

    public volatile e.a.b.b.c.a componentManager;

    /**
     * Double-checked lazy creation. The field is volatile, so a thread that skips the lock still
     * sees a fully built manager.
     */
    public final e.a.b.b.c.a componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public e.a.b.b.c.a createComponentManager() {
        return new e.a.b.b.c.a(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before anything
        // super.onCreate triggers.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        c0.b_2 default1Factory = e.a.b.b.b.a.a(this);
        if (default1Factory != null) {
            return default1Factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void injectActivity() {
        AMapTestInjector injector = (AMapTestInjector) generatedComponent();
        e.a.c.d_2.a(this);
        injector.inject((AMapTestActivity) this);
    }

}
