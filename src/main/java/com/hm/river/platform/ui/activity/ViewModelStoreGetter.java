/*
 * Returns on each invoke the wrapped activity's ViewModelStore, which gives ViewModelLazy the
 * store that holds the lazily created ViewModel and ties its lifetime to that activity.
 */
package com.hm.river.platform.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity $this_viewModelStore;

    public ViewModelStoreGetter(ComponentActivity componentActivity) {
        super(0);
        this.$this_viewModelStore = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.$this_viewModelStore.getViewModelStore();
        return viewModelStore;
    }
}
