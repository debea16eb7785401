/*
 * Supplies MainActivity with its Dagger activity component and performs field injection before the
 * base activity sets itself up. onCreate calls inject, which asks getComponentManager for the
 * component and casts it to MainActivityInjector. The manager is created lazily once and then
 * reused. ViewModels made through the default factory come from the activity factory when one is
 * returned.
 */
package app.databinding;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first getComponentManager call and is never reset afterwards; volatile
     * so the unlocked null check sees a fully built manager.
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
                // Second check under the lock: if two threads both saw null, only the first one to
                // enter creates the manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        MainActivityInjector injector = ((MainActivityInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((MainActivity) InjectActivity.this));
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
        inject();
        // Injection runs before super.onCreate so injected fields are already set when
        // BaseActivity's onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
