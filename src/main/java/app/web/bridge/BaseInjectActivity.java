/*
 * Gives an activity base class its own Hilt activity component. The component manager is built
 * once, on first use. The generated component then injects the activity as an OpenUrlActivity at
 * the start of onCreate. View models get Hilt's activity factory when one exists and the inherited
 * factory otherwise.
 */
package app.web.bridge;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import com.hm.river.platform.ui.browses.OpenUrlActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends
        BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManagerInstance;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
     * inside it keeps two threads from building two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Assumes that this is an OpenUrlActivity and that the component implements ActivityInjector;
     * otherwise a cast fails here.
     */
    public void injectActivity() {
        ((ActivityInjector) generatedComponent()).inject(UnsafeCasts.<OpenUrlActivity>unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factoryPromise = DefaultViewModelFactories.getActivityFactory(this);
        if (factoryPromise != null)
            return factoryPromise;
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set while the base
        // class sets up.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

}
