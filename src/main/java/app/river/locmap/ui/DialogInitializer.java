package app.river.locmap.ui;

import app.area.ConfirmDialogFragment;

import h.y.c.a;
import h.y.d.m_2;

/**
 * Each invoke returns a new ConfirmDialogFragment; it feeds the dialog holder in WebViewFragment.
 */
public final class DialogInitializer extends m_2<ConfirmDialogFragment> implements a<ConfirmDialogFragment> {
        public static final DialogInitializer INSTANCE = new DialogInitializer();

        public DialogInitializer() {
            super(0);
        }

        @Override
        public final ConfirmDialogFragment invoke() {
            return ConfirmDialogFragment.Companion.newInstance();
        }
    }
