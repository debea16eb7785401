/*
 * Base for ProblemConSolvedActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which obtains the component through an
 * ActivityComponentManager created on first use, casts it to ProblemConSolvedInjector and injects
 * the activity. Later calls reuse that manager. ViewModels from the default factory come from the
 * activity factory, with the inherited factory used only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ProblemConSolvedActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProblemConSolvedBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Filled once by getComponentManager and kept afterwards; volatile so the unlocked check is
     * reliable.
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
                // The second check under the lock stops two racing threads from each creating a
                // manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ProblemConSolvedInjector injector = ((ProblemConSolvedInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((ProblemConSolvedActivity) ProblemConSolvedBaseActivity.this));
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
        // Injection precedes super.onCreate so BaseActivity's setup finds fields set.
        inject();
        super.onCreate(savedInstanceState);
    }
}
