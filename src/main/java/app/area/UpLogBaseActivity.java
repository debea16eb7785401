/*
 * Has Hilt inject an UpLogActivity at the start of onCreate, before the superclass's creation
 * runs. The activity component comes from a manager that is built lazily and only once, under
 * componentLock. getDefaultViewModelProviderFactory uses Hilt's activity factory when it provides
 * one and otherwise the AppCompat default.
 */
package app.area;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.dialog.UpLogActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class UpLogBaseActivity extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();

    /**
     * Volatile so the read outside the lock in componentManager() is safe after publication.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check prevents a second
        // one from being built during a race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so injected members are ready for the superclass's own setup.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory default1Factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (default1Factory != null) {
            return default1Factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void injectActivity() {
        // Casts fail with ClassCastException unless the component is an UpLogActivityCallback and
        // this is an UpLogActivity.
        UpLogActivityCallback injector = (UpLogActivityCallback) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject((UpLogActivity) this);
    }

}
