package app.river.locmap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import c.r.c0;

import app.base.ui.BaseFragment2;
import app.base.ui.BaseViewModel;

import e.a.b.b.c.e_2;
import e.a.c.b_2;
import e.a.c.c_2;
import e.a.c.d_2;

/**
 * Only InjectedFragment may extend this, since injectFragment casts this; any other subclass fails
 * with ClassCastException.
 */
public abstract class InjectableFragmentA<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<Bind, VM> implements b_2<Object> {
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    public ContextWrapper hiltContext;
    @Override
    public Context getContext() {
        // Null until the first onAttach has run ensureComponentContext.
        return this.hiltContext;
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        c0.b_2 factory = e.a.b.b.b.a.c(this);
        // Falls back to the superclass factory when none is supplied.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    public final e_2 getComponentManager() {
        // Double-checked locking. The volatile field ensures only one manager is ever built and
        // other threads see it fully built.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public e_2 createComponentManager() {
        return new e_2(this);
    }

    public final void ensureComponentContext() {
        // Runs once; later attaches keep the first wrapped context and skip injection.
        if (this.hiltContext == null) {
            this.hiltContext = (ContextWrapper)e_2.b(super.getContext(), this);
            this.injectFragment();
        }

    }

    public void injectFragment() {
        InjectedFragmentInjector injector = (InjectedFragmentInjector) this.generatedComponent();
        d_2.a(this);
        injector.inject((InjectedFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.hiltContext;
        // The message states the rule: a second attach must come from the same activity as the
        // first.
        c_2.c(wrapper == null || e_2.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(e_2.c(super.onGetLayoutInflater(bundle), this));
    }
}
