package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.LoginActivity;

import e.a.c.b_2;

/**
 * The concrete subclass must be LoginActivity or extend it, or inject() throws ClassCastException.
 */
public abstract class LoginBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    public volatile e.a.b.b.c.a componentManager;
    public final Object lock = new Object();

    /**
     * Overridable; getComponentManager calls it once unless it returns null.
     */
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
                // The second null check under the lock stops two threads from each building a
                // manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.LoginInjector injector = ((LoginInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((LoginActivity) LoginBaseActivity.this));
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
        // Injected fields are set before super.onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
