/*
 * Wires BoardTaskTipActivity into Hilt injection directly on AppCompatActivity, with no binding or
 * view-model type parameters. onCreate first calls injectActivity, which casts the lazily built
 * component to BoardTaskTipInjector and injects the activity before super.onCreate runs. The
 * view-model factory falls back to AppCompatActivity's default when Hilt returns none.
 */
package app.inject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.ui.activity.BoardTaskTipActivity;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BoardTaskTipBaseActivity extends AppCompatActivity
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
        // BoardTaskTipInjector.
        BoardTaskTipInjector injector = (BoardTaskTipInjector) generatedComponent();
        dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
        // Only a concrete BoardTaskTipActivity passes this cast; any other subclass fails here.
        injector.inject((BoardTaskTipActivity) this);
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
