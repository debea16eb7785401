/*
 * Hands a ViewModelLazy the activity's default ViewModelProvider factory on each call to invoke;
 * SelectionChannelActivity uses it with ViewModelStoreGetter to build its StarPatrolVM lazily.
 */
package com.hm.river.platform.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity $this_defaultViewModelFactory;

    public DefaultViewModelFactoryGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_defaultViewModelFactory = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reads the factory at call time, so it must run once the activity is attached.
        return this.$this_defaultViewModelFactory.getDefaultViewModelProviderFactory();
    }
}
