/*
 * Mutable, Serializable holder of one inspection's running figures: a double mileage, an int
 * count, two long ids, a text id and start time, and the chosen SeleChannel. The constructor sets
 * fixed starting values. The two String setters reject null, while the others accept any value.
 */
package com.hm.river.platform.bean.local;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RiverInspect implements Serializable {
    public double mileage;

    public int journalCount;

    public long terminalId;

    public long trackId;


    public String inspectionId;
    public String startTime;
    /**
     * Null until setSeleChannel is called; once set, Java serialization of this object writes the
     * SeleChannel along with it.
     */
    public com.hm.river.platform.bean.local.SeleChannel seleChannel;

    /**
     * trackId and terminalId start at -1 rather than the long default 0, while mileage and
     * journalCount keep 0. The two strings start empty, so their getters return non-null values on
     * a fresh instance.
     */
    public RiverInspect() {
        this.inspectionId = "";
        this.trackId = -1L;
        this.terminalId = -1L;
        this.startTime = "";
    }

    public final String getInspectionId() {
        return this.inspectionId;
    }

    public final int getJournalCount() {
        return this.journalCount;
    }

    public final double getMileage() {
        return this.mileage;
    }


    public final com.hm.river.platform.bean.local.SeleChannel getSeleChannel() {
        return this.seleChannel;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final long getTerminalId() {
        return this.terminalId;
    }

    public final long getTrackId() {
        return this.trackId;
    }

    public final void setInspectionId(String inspectionId) {
        Intrinsics.checkNotNullParameter(inspectionId, "<set-?>");
        this.inspectionId = inspectionId;
    }

    public final void setJournalCount(int journalCount) {
        this.journalCount = journalCount;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setSeleChannel(com.hm.river.platform.bean.local.SeleChannel seleChannel) {
        this.seleChannel = seleChannel;
    }

    public final void setStartTime(String startTime) {
        Intrinsics.checkNotNullParameter(startTime, "<set-?>");
        this.startTime = startTime;
    }

    public final void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public final void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
