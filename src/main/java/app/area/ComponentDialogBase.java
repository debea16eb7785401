/*
 * Connects a dialog fragment to Hilt so that, when it attaches, a SelectAreaFragment subclass
 * receives its dependencies. Both onAttach overloads call initComponentContext, which wraps the
 * base context once and then has the fragment's component inject this object. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, so lookups and inflated views go through the
 * fragment's component. The component manager is built lazily under componentLock. ViewModels
 * default to Hilt's fragment factory when it supplies one.
 */
package app.area;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentDialogBase extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until the first attach; getContext returns this field directly, so it reads null before
     * then.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    /**
     * Volatile so that the unsynchronized first read in componentManager() sees a fully built
     * manager once another thread has set it.
     */
    public volatile FragmentComponentManager componentManager;

    public final void initComponentContext() {
        // Both onAttach overloads call this method, so the null check is what keeps wrapping and
        // injection to a single run.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the field is set, the outer check skips the lock. The inner
        // check stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Not final, so a subclass can supply its own manager; componentManager() calls it only while
     * the field is still null.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory default1Factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
        // Uses Hilt's fragment factory when there is one, and otherwise the superclass default.
        if (default1Factory != null) {
            return default1Factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    public void injectFragment() {
        // Both casts throw ClassCastException unless the component implements
        // SelectAreaFragmentInjector and this object really is a SelectAreaFragment.
        SelectAreaFragmentInjector injector = (SelectAreaFragmentInjector) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        injector.inject((SelectAreaFragment) this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        boolean z = true;
        // First attach: contextWrapper is null, so z stays true. Re-attach to the same activity:
        // also true. Re-attach to another activity: z becomes false and checkState throws.
        if (!(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }
}
