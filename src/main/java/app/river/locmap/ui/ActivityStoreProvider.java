package app.river.locmap.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import c.r.d0;

import h.y.c.a;
import h.y.d.l_2;
import h.y.d.m_2;

/**
 * Returns the hosting activity's view model store, so models obtained through it are shared by
 * that activity's fragments.
 */
public final class ActivityStoreProvider extends m_2<d0> implements a<d0> {
        public final Fragment fragment;

        @Override
        public final d0 invoke() {
            // requireActivity throws when the fragment is detached, so invoke only after attach.
            ComponentActivity activity = fragment.requireActivity();
            l_2.f(activity, "requireActivity()");
            d0 viewModelStore = activity.getViewModelStore();
            l_2.f(viewModelStore, "requireActivity().viewModelStore");
            return viewModelStore;
        }
        public ActivityStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;

        }
    }
