package com.hm.river.platform.bean.request;

import h.t.j_2;
import h.y.d.l_2;

import java.util.List;

public final class GetChannel {
    public List<String> seatCodes= j_2.g();
    public int type;

    /**
     * Runs after the field initializer, so seatCodes ends up holding the list from this second
     * j_2.g() call; type keeps 0.
     */
    public GetChannel() {
        this.seatCodes= j_2.g();
    }

    public final List<String> getSeatCodes() {
        return this.seatCodes;
    }

    public final int getType() {
        return this.type;
    }

    public final void setSeatCodes(List<String> seatCodes) {
        l_2.g(seatCodes, "<set-?>");
        this.seatCodes = seatCodes;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
