// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation (a device service, not
// usable here): an Android Location with an error code (0 for a fix) and, when Android's Geocoder
// knows it, the address and city of the fix ("" when not known).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** The app lacks the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No location provider of the requested mode is enabled, so no fix can come. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    /** The fix came from a mock provider while the option does not allow mock fixes. */
    public static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;

    private int errorCode = LOCATION_SUCCESS;
    private String address = "";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city == null ? "" : city;
    }
}
