/*
 * Base for ModifyPwdActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which reaches the component through an
 * ActivityComponentManager built on first use, casts it to ModifyPwdInjector and injects the
 * activity. The same manager serves every later call. ViewModel creation prefers the activity
 * factory and falls back to the inherited factory only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ModifyPwdActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ModifyPwdBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by getComponentManager and never reset; volatile so the unlocked check sees
     * the finished manager.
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
        // The cast holds because InjectorRegistry implements ModifyPwdInjector.
        app.inject.activity.ModifyPwdInjector injector = ((ModifyPwdInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((ModifyPwdActivity) ModifyPwdBaseActivity.this));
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
        // Injection first, so BaseActivity's onCreate sees injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
