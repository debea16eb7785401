package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ProblemSoBatchActivity;

import e.a.c.b_2;

/**
 * Only ProblemSoBatchActivity should extend this; other subclasses throw in inject().
 */
public abstract class ProblemSoBatchBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Volatile pairs with the double-checked lock below so the unlocked read sees a fully built
     * manager.
     */
    public volatile e.a.b.b.c.a componentManager;
    public final Object lock = new Object();

    public e.a.b.b.c.a createComponentManager() {
        return new e.a.b.b.c.a(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    };

    public final e.a.b.b.c.a getComponentManager() {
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
        // The component must implement ProblemSoBatchInjector, else ClassCastException.
        app.inject.activity.ProblemSoBatchInjector injector = ((ProblemSoBatchInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ProblemSoBatchActivity) ProblemSoBatchBaseActivity.this));
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        c0.b_2 viewModelProviderFactory = e.a.b.b.b.a.a(this);
        if (viewModelProviderFactory != null) {
            return viewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects before super.onCreate so inherited setup runs with fields set.
        inject();
        super.onCreate(savedInstanceState);
    }
}
