package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import c.r.c0;

import com.hm.river.platform.ui.activity.ProblemSolvedActivity;

import e.a.c.b_2;

/**
 * Only ProblemSolvedActivity, the cast target in inject(), should extend this.
 */
public abstract class ProblemSolvedBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<Bind, VM> implements b_2<Object> {

    /**
     * Unlocked reads rely on volatile to see a fully constructed manager.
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
                // Rechecked under the lock; without it two threads could each build a manager.
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        app.inject.activity.ProblemSolvedInjector injector = ((ProblemSolvedInjector)generatedComponent());
        e.a.c.d_2.a(this);
        injector.inject(((ProblemSolvedActivity) ProblemSolvedBaseActivity.this));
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
        // Runs before super.onCreate so injected fields exist for base setup.
        inject();
        super.onCreate(savedInstanceState);
    }
}
