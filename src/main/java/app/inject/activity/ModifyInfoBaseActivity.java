package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ModifyInfoActivity;

import e.a.c.b_2;

/**
 * This is the base for ModifyInfoActivity only; the cast in inject() rejects other subclasses.
 */
public abstract class ModifyInfoBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Volatile makes the double-checked lazy set publish a fully built manager.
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
        // The component must implement ModifyInfoInjector, or this cast throws.
        app.inject.activity.ModifyInfoInjector injector = ((ModifyInfoInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ModifyInfoActivity) ModifyInfoBaseActivity.this));
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        c0.b_2 viewModelProviderFactory = e.a.b.b.b.a.a(this);
        // A null from e.a.b.b.b.a.a falls back to the superclass's factory.
        if (viewModelProviderFactory != null) {
            return viewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so BaseActivity.onCreate sees injected fields.
        inject();
        super.onCreate(savedInstanceState);
    }
}
