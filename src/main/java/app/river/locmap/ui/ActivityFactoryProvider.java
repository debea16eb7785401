package app.river.locmap.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import c.r.c0;

import h.y.c.a;
import h.y.d.l_2;
import h.y.d.m_2;

/**
 * Supplies the hosting activity's default factory for activityViewModel. Like the store provider,
 * it throws if invoked before attach.
 */
public final class ActivityFactoryProvider extends m_2<c0.b_2> implements a<c0.b_2> {
        public final Fragment fragment;

        @Override
        public final c0.b_2 invoke() {
            ComponentActivity activity = fragment.requireActivity();
            l_2.f(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
        public ActivityFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;

        }
    }
