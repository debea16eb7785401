/*
 * Base for ProblemSolvedActivity that injects it from the shared activity component before
 * BaseActivity's setup runs. onCreate calls inject, which obtains the component through an
 * ActivityComponentManager created on first use, casts it to ProblemSolvedInjector and injects the
 * activity. Later calls reuse that manager. ViewModels from the default factory come from the
 * activity factory, with the inherited factory used only when that lookup returns null.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.ProblemSolvedActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProblemSolvedBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by getComponentManager and never reset; volatile so the unlocked check is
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
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The cast holds because InjectorRegistry implements ProblemSolvedInjector.
        app.inject.activity.ProblemSolvedInjector injector = ((ProblemSolvedInjector)generatedComponent());
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject(((ProblemSolvedActivity) ProblemSolvedBaseActivity.this));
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
        // Injection first, so BaseActivity's onCreate finds injected fields set.
        inject();
        super.onCreate(savedInstanceState);
    }
}
