/*
 * Renders one inspector as "name (duty)", for example display name A with duty B gives "A (B)";
 * BroadPersonAdapter passes the shared INSTANCE to joinToString so each inspector becomes one
 * line.
 */
package com.hm.river.platform.adapter;

import com.hm.river.platform.bean.Inspector;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InspectorLabelFormatter extends Lambda<CharSequence> implements Function1<Inspector, CharSequence> {

    public static final InspectorLabelFormatter INSTANCE = new InspectorLabelFormatter();

    public InspectorLabelFormatter() {
        super(1);
    }


    @Override
    public final CharSequence invoke(Inspector inspector) {
        Intrinsics.checkNotNullParameter(inspector, "inspector");
        return inspector.getDisplayName() + " (" + inspector.getDuty() + ")";
    }

}
