// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationListener (a device service,
// not usable here): receives each fix or failure of an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
