/*
 * Supplies a fresh ConfirmDialogFragment each time it is invoked, as a no-argument function; the
 * shared INSTANCE serves as the initializer for lazy dialog creation.
 */
package com.hm.river.platform.ui.activity;

import app.area.ConfirmDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogFactory extends Lambda<ConfirmDialogFragment> implements Function0<ConfirmDialogFragment> {
    public static final DialogFactory INSTANCE = new DialogFactory();

    public DialogFactory() {
        super(0);
    }

    @Override
    public final ConfirmDialogFragment invoke() {
        return ConfirmDialogFragment.Companion.newInstance();
    }
}
