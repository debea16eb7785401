/*
 * Mutable holder of a list of seat codes and an int type, which keeps the int default 0 until set.
 */
package com.hm.river.platform.bean.request;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetChannel {
    /**
     * Starts as Kotlin's read-only empty list, so add throws; setSeatCodes rejects null and is the
     * way to supply codes.
     */
    public List<String> seatCodes= CollectionsKt.emptyList();
    public int type;

    public GetChannel() {
        this.seatCodes= CollectionsKt.emptyList();
    }

    public final List<String> getSeatCodes() {
        return this.seatCodes;
    }

    public final int getType() {
        return this.type;
    }

    public final void setSeatCodes(List<String> seatCodes) {
        Intrinsics.checkNotNullParameter(seatCodes, "<set-?>");
        this.seatCodes = seatCodes;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
