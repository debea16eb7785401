/*
 * Streams device locations from the Mapbox LocationEngine to one caller. The constructor builds an
 * RxJava Observable whose emitter is kept in locationEmitter. That stream is throttled to one
 * location per second and forwards each location to locationCallback. startLocation sets the
 * callback, removes any earlier engine callback, and registers a new one that pushes each fix into
 * the emitter, so every fix passes the throttle before the caller sees it.
 */
package app.net.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.text.SpannableString;

import app.map.overlay.LogUtil;
import app.network.ResultCallbackAdapter;

import d.g.a.b.net.api.BusinessApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class  MapBoxLocationRepo {
    public ResultCallbackAdapter<Location> locationCallback;
    /**
     * This is set synchronously inside the constructor, because Observable.create runs its body
     * when subscribe is called. startLocation relies on it being non-null.
     */
    public io.reactivex.rxjava3.core.ObservableEmitter<Location> locationEmitter;
    public final long updateIntervalMs = 10000L;
    public final float displacementMeters = 50f;
    public com.mapbox.android.core.location.LocationEngineRequest locationRequest;
    private com.mapbox.android.core.location.LocationEngine locationEngine;
    private com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult> engineCallback;

    public MapBoxLocationRepo(BusinessApi clientRetrofitMethod, Context context) {
        Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
        Intrinsics.checkNotNullParameter(context, "context");

        io.reactivex.rxjava3.core.Observable.<Location>create(emitter -> {
            this.locationEmitter =  emitter;
        }).throttleFirst(1L, TimeUnit.SECONDS) // 限制发射速度为每秒一个
        .subscribe(location -> {
            System.out.println("-----------MapBoxLocRepo.onDataBackService?.onSuccess(location)");
            
            if(this.locationCallback != null){
                this.locationCallback.onSuccess(location);
            }
        });

        // Built once from the two final fields: high accuracy, an update interval of 10000 ms, and
        // a minimum displacement of 50 m.
        this.locationRequest = new com.mapbox.android.core.location.LocationEngineRequest.Builder(updateIntervalMs)
                .setPriority(com.mapbox.android.core.location.LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setDisplacement(displacementMeters)
                .build();
    }

    @SuppressLint("MissingPermission")
    public final void startLocation(Context context,
                                      ResultCallbackAdapter<Location> onDataBackService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        locationCallback = onDataBackService;

        // Removing the old callback first stops a repeated startLocation from leaving two engines
        // feeding the same emitter.
        if (locationEngine != null && engineCallback != null) {
            locationEngine.removeLocationUpdates(engineCallback);
        }

        com.mapbox.android.core.location.LocationEngine myLoc = com.mapbox.android.core.location.LocationEngineProvider.getBestLocationEngine(context);

        engineCallback = new com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult>() {

            @Override
            public void onSuccess(com.mapbox.android.core.location.LocationEngineResult result) {
                Location location = result != null ? result.getLastLocation() : null;

                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LogUtil.INSTANCE.logDebug("--------------MAP_BOX starLoc  " + latitude + "  " + longitude);

                    //定位信息写入emitter
                    io.reactivex.rxjava3.core.ObservableEmitter<Location> myLoc;
                    io.reactivex.rxjava3.core.ObservableEmitter<Location> myLoc1 = locationEmitter;
                    // With no emitter this throws UninitializedPropertyAccessException naming
                    // myLoc, instead of continuing with a null emitter.
                    if (myLoc1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myLoc");
                        throw null;
                    } else {
                        myLoc = myLoc1;
                    }
                    myLoc.onNext(location);
                }
            }
            @Override
            public void onFailure(Exception p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                // Failures bypass the throttle and go straight to the callback passed to this
                // call. The message is the exception's message, or its toString() when the message
                // is null.
                onDataBackService.onErrorSpan(new SpannableString(p0.getMessage() != null ? p0.getMessage() : p0.toString()));
            }
        };
        locationEngine = myLoc;
        // Updates are delivered on the main looper, so the success callback, onNext and the
        // caller's onSuccess all run on the main thread.
        myLoc.requestLocationUpdates(locationRequest, engineCallback, Looper.getMainLooper());



    }


}
