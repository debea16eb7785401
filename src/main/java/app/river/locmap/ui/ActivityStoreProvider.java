/*
 * Zero-argument function that returns the ViewModelStore of the activity hosting the given
 * fragment. View models created through it live as long as the activity and are shared by its
 * fragments.
 */
package app.river.locmap.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public final ViewModelStore invoke() {
            // The activity is looked up on each call rather than at construction, so the provider
            // can be built in a field initializer before the fragment is attached.
            ComponentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore viewModelStore = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;

        }
    }
