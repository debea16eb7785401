package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ForgetPwdActivity;

import e.a.c.b_2;

/**
 * Only ForgetPwdActivity should extend this, because inject() casts this to it.
 */
public abstract class ForgetPwdBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Volatile, so a non-null read also sees the fully built manager.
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
                // Rechecked under the lock so racing threads create one manager, not two.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // Throws ClassCastException unless the component implements ForgetPwdInjector.
        app.inject.activity.ForgetPwdInjector injector = ((ForgetPwdInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ForgetPwdActivity) ForgetPwdBaseActivity.this));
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
        // Before super.onCreate, so base-class setup finds the fields set.
        inject();
        super.onCreate(savedInstanceState);
    }
}
