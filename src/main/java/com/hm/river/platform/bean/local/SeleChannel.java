/*
 * Mutable, Serializable holder pairing a ChannelList with seat and org codes and names. The
 * constructor makes every String empty and seatType -1, and the String setters reject null. Only
 * channel can therefore be null, unless the public fields are written directly.
 */
package com.hm.river.platform.bean.local;

import com.hm.river.platform.bean.ChannelList;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SeleChannel implements Serializable {


    /**
     * Starts null and setChannel accepts null; because this class is Serializable, a non-null
     * value must itself be serializable or writing this object fails with
     * NotSerializableException.
     */
    public ChannelList channel;

    public String orgCode;
    public String orgName;

    public String seatCode;
    public int seatType;

    public SeleChannel() {
        this.seatCode = "";
        this.seatType = -1;
        this.orgCode = "";
        this.orgName = "";
    }

    public final ChannelList getChannel() {
        return this.channel;
    }

    public final String getOrgCode() {
        return this.orgCode;
    }

    public final String getOrgName() {
        return this.orgName;
    }


    public final String getSeatCode() {
        return this.seatCode;
    }

    public final int getSeatType() {
        return this.seatType;
    }

    public final void setChannel(ChannelList channel) {
        this.channel = channel;
    }

    public final void setOrgCode(String orgCode) {
        Intrinsics.checkNotNullParameter(orgCode, "<set-?>");
        this.orgCode = orgCode;
    }

    public final void setOrgName(String orgName) {
        Intrinsics.checkNotNullParameter(orgName, "<set-?>");
        this.orgName = orgName;
    }

    public final void setSeatCode(String seatCode) {
        Intrinsics.checkNotNullParameter(seatCode, "<set-?>");
        this.seatCode = seatCode;
    }

    public final void setSeatType(int seatType) {
        this.seatType = seatType;
    }
}
