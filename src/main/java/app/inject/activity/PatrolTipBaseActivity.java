package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.PatrolTipActivity;

import e.a.c.b_2;

/**
 * The subclass must be PatrolTipActivity; any other fails the cast in inject().
 */
public abstract class PatrolTipBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Written once under the lock and read without it; volatile makes that read see a built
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
        // Fails with ClassCastException if the component lacks PatrolTipInjector.
        app.inject.activity.PatrolTipInjector injector = ((PatrolTipInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((PatrolTipActivity) PatrolTipBaseActivity.this));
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
        // Called before super.onCreate so injected fields exist during base setup.
        inject();
        super.onCreate(savedInstanceState);
    }
}
