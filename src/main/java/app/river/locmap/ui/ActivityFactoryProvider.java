/*
 * Zero-argument function that returns the default ViewModel factory of the activity hosting the
 * given fragment. WebViewFragment pairs it with ActivityStoreProvider to get an activity-scoped
 * view model.
 */
package app.river.locmap.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public final ViewModelProvider.Factory invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke has to run after attach.
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
        public ActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;

        }
    }
