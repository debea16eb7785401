package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ProblemSoDetailNoMapActivity;

import e.a.c.b_2;

/**
 * Base for ProblemSoDetailNoMapActivity; inject() casts this to that class and throws otherwise.
 */
public abstract class ProblemSoDetailNoMapBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Volatile, because the fast path reads it with no lock.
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
        // Throws ClassCastException unless the component implements ProblemSoDetailNoMapInjector.
        app.inject.activity.ProblemSoDetailNoMapInjector injector = ((ProblemSoDetailNoMapInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ProblemSoDetailNoMapActivity) ProblemSoDetailNoMapBaseActivity.this));
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        // A null here falls back to the superclass's factory.
        c0.b_2 viewModelProviderFactory = e.a.b.b.b.a.a(this);
        if (viewModelProviderFactory != null) {
            return viewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so fields are set before super.onCreate.
        inject();
        super.onCreate(savedInstanceState);
    }
}
