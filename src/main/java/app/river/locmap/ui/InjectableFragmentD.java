/*
 * Base for a Hilt-injected data-binding fragment. On the first attach it wraps the host context in
 * a Hilt component context and then injects through the generated component, whose manager is
 * created lazily under a lock. getContext returns that wrapper, layout inflation wraps its
 * inflater the same way, and ViewModel factories come from Hilt when it supplies one. A concrete
 * subclass must be a WebViewFragment, because injectFragment casts this to it for
 * WebFragmentInjector.
 */
package app.river.locmap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseFragment2;
import app.base.ui.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragmentD<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment2<Bind, VM> implements GeneratedComponentManager<Object> {
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    /**
     * Set by getComponentManager. It is volatile so that a thread reading it as non-null also sees
     * the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public Context getContext() {
        return this.hiltContext;
    }
    public ContextWrapper hiltContext;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();

    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the second test inside the lock stops two racing threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureComponentContext() {
        // The null test makes wrapping and injection run once, although both onAttach overloads
        // call this method.
        if (this.hiltContext == null) {
            this.hiltContext = (ContextWrapper)FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectFragment();
        }

    }

    public void injectFragment() {
        // Throws ClassCastException if the generated component does not implement
        // WebFragmentInjector.
        WebFragmentInjector injector = (WebFragmentInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((WebViewFragment) this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.hiltContext;
        // A repeated attach must reach the same activity as the existing wrapper; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
