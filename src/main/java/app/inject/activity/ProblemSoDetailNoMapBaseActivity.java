/*
 * Base for ProblemSoDetailNoMapActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which gets the component through a lazily
 * created ActivityComponentManager, casts it to ProblemSoDetailNoMapInjector and injects the
 * activity. The manager is stored so later calls reuse it. The default ViewModel factory prefers
 * the activity factory and returns the inherited one only when that lookup yields null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ProblemSoDetailNoMapActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProblemSoDetailNoMapBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Set once by getComponentManager and never cleared; volatile for the unlocked null check.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    };

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if(componentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock so only the first of two racing callers creates the
                // manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ProblemSoDetailNoMapInjector injector = ((ProblemSoDetailNoMapInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((ProblemSoDetailNoMapActivity) ProblemSoDetailNoMapBaseActivity.this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelProviderFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (viewModelProviderFactory != null) {
            return viewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection before super.onCreate keeps fields ready for BaseActivity.
        inject();
        super.onCreate(savedInstanceState);
    }
}
