// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient (a device service,
// not usable here). It hands on to Android's LocationManager's GPS and network providers (the one
// mode the app asks for, Hight_Accuracy). One-shot gives the
// newest last known fix, or with onceLocationLatest the first fresh fix, and then stops; continuous
// gives a fix every DEFAULT_INTERVAL_MS until startLocation is called again or the client is stopped
// (stopLocation) or destroyed (onDestroy, which also lets go of the listener). Each fix is looked
// up in Android's Geocoder for its address and city, then reaches the listener on the main thread
// with error code 0.
// A missing permission (12), no enabled provider (14) or a refused mock fix (15) reach it as errors.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * startLocation first clears any earlier request, then checks the permission and picks the enabled
 * GPS and network providers. A one-shot request without onceLocationLatest answers from the newest
 * last known fix and registers fixListener only when no provider has one. The locating flag makes
 * fixListener drop callbacks that arrive after stopUpdates, and a one-shot request unregisters
 * before its fix is delivered. post reads the listener only when the posted task runs, so results
 * queued before onDestroy are dropped. Fixes keep Android's WGS-84 coordinates, whereas the AMap
 * SDK reports GCJ-02 coordinates inside mainland China.
 */
public class AMapLocationClient {
    private static final String TAG = "AMapLocationClient";
    /** Where Geocoder's blocking look-ups run before Android 13. */
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AMapLocationClient-geocoder");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    /** True from startLocation until the one fix of a one-shot request. */
    private boolean locating;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            if (!locating) return;
            if (option.isOnceLocation()) stopUpdates();
            deliverFix(fix);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopUpdates();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            deliverError(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            return;
        }
        try {
            if (option.isOnceLocation() && !option.isOnceLocationLatest()) {
                Location newest = null;
                for (String provider : providers) {
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
                }
                if (newest != null) {
                    deliverFix(newest);
                    return;
                }
            }
            locating = true;
            long interval = option.isOnceLocation() ? 0L : AMapLocationClientOption.DEFAULT_INTERVAL_MS;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, interval, 0f, fixListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopUpdates();
            deliverError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    public void stopLocation() {
        stopUpdates();
    }

    public void onDestroy() {
        stopUpdates();
        listener = null;
    }

    private void stopUpdates() {
        locating = false;
        locationManager.removeUpdates(fixListener);
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void deliverError(int errorCode) {
        AMapLocation result = new AMapLocation("");
        result.setErrorCode(errorCode);
        post(result);
    }

    private void deliverFix(Location fix) {
        AMapLocation result = new AMapLocation(fix);
        boolean mock = Build.VERSION.SDK_INT >= 31 ? fix.isMock() : fix.isFromMockProvider();
        if (mock && !option.isMockEnable()) {
            result.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
            post(result);
            return;
        }
        if (!Geocoder.isPresent()) {
            post(result);
            return;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    post(withAddress(result, addresses));
                }

                @Override
                public void onError(String errorMessage) {
                    Log.w(TAG, "no address for the fix: " + errorMessage);
                    post(result);
                }
            });
        } else {
            GEOCODER.execute(() -> {
                List<Address> addresses = null;
                try {
                    addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                } catch (IOException e) {
                    Log.w(TAG, "no address for the fix: " + e.getMessage());
                }
                post(withAddress(result, addresses));
            });
        }
    }

    private static AMapLocation withAddress(AMapLocation result, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            if (address.getMaxAddressLineIndex() >= 0) result.setAddress(address.getAddressLine(0));
            result.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
        }
        return result;
    }

    private void post(AMapLocation result) {
        mainHandler.post(() -> {
            if (listener != null) listener.onLocationChanged(result);
        });
    }
}
