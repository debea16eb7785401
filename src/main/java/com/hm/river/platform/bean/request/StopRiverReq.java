/*
 * Mutable holder of three text fields, inspectionId, mileage and weather, each starting empty. The
 * setters reject null, so values set through them are never null.
 */
package com.hm.river.platform.bean.request;

import kotlin.jvm.internal.Intrinsics;

public final class StopRiverReq {

    public String inspectionId;

    /**
     * Mileage is kept as text, so a numeric distance must be formatted into a string before it is
     * passed to setMileage.
     */
    public String mileage;

    public String weather;

    public StopRiverReq() {
        this.inspectionId = "";
        this.mileage = "";
        this.weather = "";
    }

    public final String getInspectionId() {
        return this.inspectionId;
    }

    public final String getMileage() {
        return this.mileage;
    }

    public final String getWeather() {
        return this.weather;
    }

    public final void setInspectionId(String inspectionId) {
        Intrinsics.checkNotNullParameter(inspectionId, "<set-?>");
        this.inspectionId = inspectionId;
    }

    public final void setMileage(String mileage) {
        Intrinsics.checkNotNullParameter(mileage, "<set-?>");
        this.mileage = mileage;
    }

    public final void setWeather(String weather) {
        Intrinsics.checkNotNullParameter(weather, "<set-?>");
        this.weather = weather;
    }
}
