/*
 * Base for PatrolTipActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which gets the component through a lazily
 * created ActivityComponentManager, casts it to PatrolTipInjector and injects the activity. The
 * manager is stored so later calls reuse it. The default ViewModel factory prefers the activity
 * factory and returns the inherited one only when that lookup yields null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.PatrolTipActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PatrolTipBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until the first getComponentManager call and never cleared; volatile for the unlocked
     * null check.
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
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.PatrolTipInjector injector = ((PatrolTipInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // Throws ClassCastException unless the concrete class is PatrolTipActivity.
        injector.inject(((PatrolTipActivity) PatrolTipBaseActivity.this));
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
        // Runs before super.onCreate so injected fields are ready for BaseActivity.
        inject();
        super.onCreate(savedInstanceState);
    }
}
