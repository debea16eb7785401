// Stand-in for the Mapbox common SDK's com.mapbox.common.SystemInformation (not served here): what
// CoreInitializer.createSystemInformation reads about the device and the app.
package com.mapbox.common;

import java.io.Serializable;
import java.util.Objects;

public final class SystemInformation implements Serializable {
    public final String platform;
    public final String osVersion;
    public final String manufacturer;
    public final String deviceModel;
    public final String appId;
    public final String appVersion;
    public final String appName;

    public SystemInformation(String platform, String osVersion, String manufacturer, String deviceModel,
                             String appId, String appVersion, String appName) {
        this.platform = platform;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.deviceModel = deviceModel;
        this.appId = appId;
        this.appVersion = appVersion;
        this.appName = appName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemInformation)) return false;
        SystemInformation other = (SystemInformation) o;
        return Objects.equals(platform, other.platform) && Objects.equals(osVersion, other.osVersion)
                && Objects.equals(manufacturer, other.manufacturer) && Objects.equals(deviceModel, other.deviceModel)
                && Objects.equals(appId, other.appId) && Objects.equals(appVersion, other.appVersion)
                && Objects.equals(appName, other.appName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(platform, osVersion, manufacturer, deviceModel, appId, appVersion, appName);
    }

    @Override
    public String toString() {
        return "[platform: " + platform + ", osVersion: " + osVersion + ", manufacturer: " + manufacturer
                + ", deviceModel: " + deviceModel + ", appId: " + appId + ", appVersion: " + appVersion
                + ", appName: " + appName + "]";
    }
}
