package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ProblemConSolvedActivity;

import e.a.c.b_2;

/**
 * ProblemConSolvedActivity should extend this, because inject() casts this to that class.
 */
public abstract class ProblemConSolvedBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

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
                // Rechecked under the lock so concurrent first calls share one manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ProblemConSolvedInjector injector = ((ProblemConSolvedInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ProblemConSolvedActivity) ProblemConSolvedBaseActivity.this));
    }

    @Override
    public c0.b_2 getDefaultViewModelProviderFactory() {
        // When e.a.b.b.b.a.a returns null, the superclass's factory is used instead.
        c0.b_2 viewModelProviderFactory = e.a.b.b.b.a.a(this);
        if (viewModelProviderFactory != null) {
            return viewModelProviderFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject first, so the fields are set before the superclass's onCreate.
        inject();
        super.onCreate(savedInstanceState);
    }
}
