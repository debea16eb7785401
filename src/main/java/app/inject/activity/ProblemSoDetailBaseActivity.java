package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ProblemSoDetailActivity;

import e.a.c.b_2;

/**
 * inject() casts this to ProblemSoDetailActivity, so a different subclass fails at runtime.
 */
public abstract class ProblemSoDetailBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Read without the lock, so volatile is needed to see a fully built manager.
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
                    // The second null check inside the lock keeps creation to one of the racing
                    // threads.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ProblemSoDetailInjector injector = ((ProblemSoDetailInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ProblemSoDetailActivity) ProblemSoDetailBaseActivity.this));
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
        // Before super.onCreate, so base setup finds injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
