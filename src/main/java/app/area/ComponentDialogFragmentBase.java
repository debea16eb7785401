package app.area;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ui.BaseDialogFragment;

import e.a.b.b.c.e_2;
import e.a.c.b_2;
import e.a.c.c_2;

/**
 * Base for AreaRiverSelectFragment. injectFragment casts this to that type, so no other class
 * should extend it.
 */
public abstract class ComponentDialogFragmentBase extends BaseDialogFragment implements b_2<Object> {

    /**
     * This is null until the first onAttach. getContext returns it, so it is also null before
     * attachment.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();

    public volatile e_2 componentManager;

    /**
     * The null check means injection happens once, even though both onAttach overloads call this.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            // Uses the superclass context, because this class's getContext is still null at this
            // point.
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
        AreaRiverFragmentCallback injector = (AreaRiverFragmentCallback) generatedComponent();
        e.a.c.d_2.a(this);
        injector.inject((AreaRiverSelectFragment) this);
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
        // Passes when nothing is wrapped yet or the wrapped e_2.d result is the same activity.
        // Otherwise the c_2.c check fails.
        if (!(contextWrapper2 == null || e_2.d(contextWrapper2) == activity)) {
            z = false;
        }
        c_2.c(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }
}
