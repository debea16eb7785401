/*
 * Mutable holder of five text fields, username, mobileInfo, crashTime, errorLog and appVersion,
 * each with a getter and setter.
 */
package com.hm.river.platform.bean.request;

public final class CrashReq {

    public String appVersion;
    public String crashTime;
    public String errorLog;
    public String mobileInfo;
    public String username;

    /**
     * Every field starts empty rather than null. The setters perform no null check, though, so a
     * caller can still set any field to null and the getter will return it.
     */
    public CrashReq() {
        this.username = "";
        this.mobileInfo = "";
        this.crashTime = "";
        this.errorLog = "";
        this.appVersion = "";
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final String getCrashTime() {
        return this.crashTime;
    }

    public final String getErrorLog() {
        return this.errorLog;
    }

    public final String getMobileInfo() {
        return this.mobileInfo;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public final void setCrashTime(String crashTime) {
        this.crashTime = crashTime;
    }

    public final void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public final void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
