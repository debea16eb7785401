/*
 * Wires RiverPatrolLogActivity into Hilt injection on top of the app's BaseActivity. onCreate
 * first calls injectActivity, which takes the component from a lazily built
 * ActivityComponentManager, casts it to RiverPatrolLogActivityInjector and injects the activity,
 * all before super.onCreate runs. View models use the Hilt factory whenever one is returned.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseActivity;
import app.base.ui.BaseViewModel;

import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PatrolLogBaseActivity<Bind extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<Bind, VM>
        implements GeneratedComponentManager<Object> {

    /**
     * Null until getComponent first runs; volatile so a read outside the lock sees a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
    /**
     * Per-instance monitor under which getComponent creates the manager at most once.
     */
    public final Object lock = new Object();

    // 双重检查加锁，只创建一次
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public void injectActivity() {
        // Fails with ClassCastException unless the generated component implements
        // RiverPatrolLogActivityInjector.
        RiverPatrolLogActivityInjector injector = (RiverPatrolLogActivityInjector) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // Only a concrete RiverPatrolLogActivity passes this cast; any other subclass fails here
        // during onCreate.
        injector.inject((RiverPatrolLogActivity) this);
    }


    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    // 注入框架提供工厂时优先使用
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        } else {
            return super.getDefaultViewModelProviderFactory();
        }
    }

    // 须在 super.onCreate 之前完成注入
    @Override
    public void onCreate(Bundle savedInstanceState) {
        injectActivity();
        super.onCreate(savedInstanceState);
    }
}
