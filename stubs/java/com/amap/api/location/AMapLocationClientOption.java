// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption (a device
// service, not usable here): how an AMapLocationClient locates - the mode (the app asks for high
// accuracy), one fix or continuous fixes, the freshest fix only, and whether mock fixes count.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Satellite and network fixes. */
        Hight_Accuracy
    }

    /** Time between fixes when locating continuously. */
    public static final long DEFAULT_INTERVAL_MS = 2000L;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean mockEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** One fix and then stop, instead of a fix every DEFAULT_INTERVAL_MS until stopped. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /** For one fix: wait for a fresh fix rather than give the last known one. */
    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    /** Whether fixes from a mock location provider are given as fixes. */
    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }
}
