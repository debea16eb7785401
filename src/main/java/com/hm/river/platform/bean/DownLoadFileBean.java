/*
 * Mutable holder for a File, a text speed and two int counters. Only setSpeed rejects null, so
 * clickFile starts null and may be set to null at any time.
 */
package com.hm.river.platform.bean;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownLoadFileBean {
    public String speed ="";

    public File clickFile;

    public int pro;


    /**
     * Starts at 1, unlike pro, which keeps the int default 0.
     */
    public int connectStart = 1;

    public final File getClickFile() {
        return this.clickFile;
    }

    public final int getConnectStart() {
        return this.connectStart;
    }

    public final int getPro() {
        return this.pro;
    }

    public final String getSpeed() {
        return this.speed;
    }

    public final void setClickFile(File clickFile) {
        this.clickFile = clickFile;
    }

    public final void setConnectStart(int connectStart) {
        this.connectStart = connectStart;
    }

    public final void setPro(int pro) {
        this.pro = pro;
    }

    public final void setSpeed(String speed) {
        Intrinsics.checkNotNullParameter(speed, "<set-?>");
        this.speed = speed;
    }
}
