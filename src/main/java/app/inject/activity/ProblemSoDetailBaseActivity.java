/*
 * Base for ProblemSoDetailActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which reaches the component through an
 * ActivityComponentManager built on first use, casts it to ProblemSoDetailInjector and injects the
 * activity. The same manager serves every later call. ViewModel creation prefers the activity
 * factory and falls back to the inherited one only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ProblemSoDetailActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProblemSoDetailBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Null until getComponentManager first runs, then kept; volatile so the unlocked check sees a
     * finished manager.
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
        app.inject.activity.ProblemSoDetailInjector injector = ((ProblemSoDetailInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // Throws ClassCastException unless the concrete class is ProblemSoDetailActivity.
        injector.inject(((ProblemSoDetailActivity) ProblemSoDetailBaseActivity.this));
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
        // Must precede super.onCreate so BaseActivity's setup sees injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
