/*
 * Base for ForgetPwdActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which gets the component through a lazily
 * created ActivityComponentManager, casts it to ForgetPwdInjector and injects the activity. The
 * manager is kept in a field so later calls reuse it. The default ViewModel factory prefers the
 * activity factory and falls back to the inherited one only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ForgetPwdActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ForgetPwdBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on first use by getComponentManager and never reset; volatile for the unlocked null
     * check.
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
        // The component must implement ForgetPwdInjector, which InjectorRegistry provides.
        app.inject.activity.ForgetPwdInjector injector = ((ForgetPwdInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((ForgetPwdActivity) ForgetPwdBaseActivity.this));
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
        // Injection first, so fields exist when BaseActivity's onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
