package app.area;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseFragment2;
import app.base.ui.BaseViewModel;

import e.a.b.b.c.e_2;
import e.a.c.b_2;
import e.a.c.c_2;

/**
 * Base for AreaDataFragment. injectFragment casts this to that type, so no other class should
 * extend it.
 */
public abstract class ComponentFragmentBase<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<Bind, VM> implements b_2<Object> {

    /**
     * This is null until the first onAttach. getContext returns this field, so it is also null
     * before attachment.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    public volatile e_2 componentManager;

    /**
     * The null check makes injection run once, however many onAttach overloads fire.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            // Wraps the superclass context, because this class's getContext would still return
            // null here.
            this.contextWrapper = e_2.b(super.getContext(), this);
            injectFragment();
        }
    }

    public final e_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public e_2 createComponentManager() {
        return new e_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public c.r.c0.b_2 getDefaultViewModelProviderFactory() {
        c.r.c0.b_2 default1Factory = e.a.b.b.b.a.c(this);
        if (default1Factory != null) {
            return default1Factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void injectFragment() {
        AdapterInjector injector = (AdapterInjector) generatedComponent();
        e.a.c.d_2.a(this);
        injector.inject((AreaDataFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(e_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean z = true;
        // Passes when no wrapper exists yet, or when the existing wrapper's e_2.d result is this
        // same activity. A different activity fails the c_2.c check.
        if (!(contextWrapper2 == null || e_2.d(contextWrapper2) == activity)) {
            z = false;
        }
        c_2.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }
}
