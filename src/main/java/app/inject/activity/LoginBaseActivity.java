/*
 * Base for LoginActivity that injects it from the shared activity component before BaseActivity's
 * setup runs. onCreate calls inject, which obtains the component through an
 * ActivityComponentManager created on first use, casts it to LoginInjector and injects the
 * activity. Later calls reuse the same manager. ViewModels from the default factory come from the
 * activity factory, and the inherited factory is used only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.LoginActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until getComponentManager first runs, then kept for the activity's lifetime; volatile
     * so the unlocked check is reliable.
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
        app.inject.activity.LoginInjector injector = ((LoginInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // Fails with ClassCastException if the concrete class is not LoginActivity.
        injector.inject(((LoginActivity) LoginBaseActivity.this));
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
        // Must precede super.onCreate so injected fields are ready for BaseActivity's setup.
        inject();
        super.onCreate(savedInstanceState);
    }
}
