/*
 * Zero-argument function that builds a new ConfirmDialogFragment through its companion factory on
 * every call; the shared INSTANCE serves as a lazy initializer.
 */
package app.river.locmap.ui;

import app.area.ConfirmDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogCreator extends Lambda<ConfirmDialogFragment> implements Function0<ConfirmDialogFragment> {
    public static final DialogCreator INSTANCE = new DialogCreator();

    public DialogCreator() {
        super(0);
    }

    @Override
    public final ConfirmDialogFragment invoke() {
        return ConfirmDialogFragment.Companion.newInstance();
    }
}
