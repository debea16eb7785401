// Stand-in for the Mapbox common SDK's com.mapbox.common.SystemInformation (not served here): what
// CoreInitializer.createSystemInformation reads about the device and the app.
package com.mapbox.common;

import java.io.Serializable;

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
}
