/*
 * Gets a single AMap location fix and reports it to the caller. requestLocation stores the
 * callback in a shared field and builds a new AMapLocationClient set for one high-accuracy fix. It
 * wraps the shared listener so that the client is stopped and destroyed after its first callback.
 * The shared listener decides between onSuccess and onErrorSpan.
 */
package app.net.service;

import android.content.Context;
import android.text.SpannableString;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.network.ResultCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRepo {
    /**
     * Each requestLocation call overwrites this, so a fix from an earlier client reports to the
     * most recent caller.
     */
    public ResultCallbackAdapter<AMapLocation> locationCallback;
    /**
     * A null location or a non-zero error code goes to the caller's onErrorSpan.
     */
    public final AMapLocationListener locationListener = aMapLocation -> {
        if (aMapLocation != null) {
            // Error code 0 means a valid fix. The whole AMapLocation is handed on, not just the
            // coordinates.
            if (aMapLocation.getErrorCode() == 0) {
                //获取纬度
                double latitude = aMapLocation.getLatitude();
                //获取经度
                double longitude = aMapLocation.getLongitude();

                String msg = "维度 = " + latitude + " 经度=" + longitude;
                if (locationCallback != null) {
                    locationCallback.onSuccess(aMapLocation);
                }
                return;
            }
        }
        if (locationCallback != null) {
            locationCallback.onErrorSpan(new SpannableString("定位失败"));
        }
    };

    public final void requestLocation(Context context,
                                      ResultCallbackAdapter<AMapLocation> onDataBackService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        locationCallback = onDataBackService;

        AMapLocationClient locationClient = new AMapLocationClient(context);
        // The client is stopped and destroyed right after its first callback, so each
        // requestLocation call yields one result from its client.
        locationClient.setLocationListener(aMapLocation -> {
            locationListener.onLocationChanged(aMapLocation);
            locationClient.stopLocation();
            locationClient.onDestroy();
        });

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        // Mock locations are accepted, so a fix injected by a mock provider is reported like a
        // real one.
        option.setMockEnable(true);

        locationClient.setLocationOption(option);
        // 启动定位
        locationClient.startLocation();

    }

}
