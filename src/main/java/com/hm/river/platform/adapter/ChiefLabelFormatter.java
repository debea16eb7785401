/*
 * Turns one chief into "name (duty)", for example display name A with duty B gives "A (B)"; the
 * shared INSTANCE is the per-item transform in BroadPersonAdapter's joinToString.
 */
package com.hm.river.platform.adapter;

import com.hm.river.platform.bean.Chief;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChiefLabelFormatter extends Lambda<CharSequence> implements Function1<Chief, CharSequence> {

    public static final ChiefLabelFormatter INSTANCE = new ChiefLabelFormatter();

    public ChiefLabelFormatter() {
        super(1);
    }


    @Override
    public final CharSequence invoke(Chief chief) {
        Intrinsics.checkNotNullParameter(chief, "chief");
        return chief.getDisplayName() + " (" + chief.getDuty() + ")";
    }

}
