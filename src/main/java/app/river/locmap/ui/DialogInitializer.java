/*
 * Zero-argument function that builds a new ConfirmDialogFragment each time it is invoked;
 * WebViewFragment's lazy dialog calls it once.
 */
package app.river.locmap.ui;

import app.area.ConfirmDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogInitializer extends Lambda<ConfirmDialogFragment> implements Function0<ConfirmDialogFragment> {
        /**
         * It holds no state, so one shared instance serves every lazy.
         */
        public static final DialogInitializer INSTANCE = new DialogInitializer();

        public DialogInitializer() {
            super(0);
        }

        @Override
        public final ConfirmDialogFragment invoke() {
            return ConfirmDialogFragment.Companion.newInstance();
        }
    }
