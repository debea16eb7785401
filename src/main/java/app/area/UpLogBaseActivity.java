package app.area;

import android.os.Bundle;

import c.r.c0;

import com.hm.river.platform.ui.dialog.UpLogActivity;

import e.a.c.b_2;

/**
 * Base for UpLogActivity. injectActivity casts this to that type, so only that class may extend
 * it.
 */
public abstract class UpLogBaseActivity extends c.b.k.d_2 implements b_2<Object> {

    public final Object componentLock = new Object();

    public volatile e.a.b.b.c.a componentManager;

    /**
     * Double-checked lazy creation. The volatile field lets threads that skip the lock see a fully
     * built manager.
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
        // Inject before super.onCreate so injected fields exist before anything it triggers runs.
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
        UpLogActivityCallback injector = (UpLogActivityCallback) generatedComponent();
        e.a.c.d_2.a(this);
        injector.inject((UpLogActivity) this);
    }

}
