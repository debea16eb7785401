package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ModifyPwdActivity;

import e.a.c.b_2;

/**
 * inject() casts this to ModifyPwdActivity, so only that class should extend this.
 */
public abstract class ModifyPwdBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Volatile, since without it a reader could see the reference before the manager is built.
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
                // Checked again while holding the lock; the first check only skips locking.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ModifyPwdInjector injector = ((ModifyPwdInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ModifyPwdActivity) ModifyPwdBaseActivity.this));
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
        // Injection precedes super.onCreate so fields are in place for base setup.
        inject();
        super.onCreate(savedInstanceState);
    }
}
