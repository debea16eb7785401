package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.RiverPatrolActivity;

import e.a.c.b_2;

/**
 * inject() casts this to RiverPatrolActivity, so no other class should extend this.
 */
public abstract class RiverPatrolBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    public volatile e.a.b.b.c.a componentManager;
    public final Object lock = new Object();

    /**
     * Overridable, and called again on later calls if it ever returns null.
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
                // The locked recheck keeps concurrent first calls from building two managers.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The component must implement RiverPatrolActivityInjector, or this throws
        // ClassCastException.
        app.inject.activity.RiverPatrolActivityInjector injector = ((RiverPatrolActivityInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((RiverPatrolActivity) RiverPatrolBaseActivity.this));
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
        // Inject before super.onCreate so fields are set first.
        inject();
        super.onCreate(savedInstanceState);
    }
}
