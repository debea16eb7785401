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

/**
 * Location updates whose fixes go through a stream built in the constructor before reaching the
 * current callback.
 */
public final class  MapBoxLocationRepo {
    public ResultCallbackAdapter<Location> locationCallback;
    public f.a.a.b.g_2<Location> locationEmitter;
    /**
     * 10000 ms is 10 seconds; this value is passed to the request builder.
     */
    public final long updateIntervalMs = 10000L;
    /**
     * Distance in metres, also passed to the request builder.
     */
    public final float displacementMeters = 50f;
    public d.k.a.a.d.h_2 locationRequest;

    public MapBoxLocationRepo(BusinessApi clientRetrofitMethod, Context context) {
        Intrinsics.checkNotNullParameter(clientRetrofitMethod, "clientRetrofitMethod");
        Intrinsics.checkNotNullParameter(context, "context");

        // The lambda stores the stream's emitter in locationEmitter; until it has run, that field
        // stays null.
        f.a.a.b.f_2.<Location>q(emitter -> {
            this.locationEmitter =  emitter;
        }).W(1L, TimeUnit.SECONDS) // 限制发射速度为每秒一个
        .R(location -> {
            System.out.println("-----------MapBoxLocRepo.onDataBackService?.onSuccess(location)");
            
            // The callback is read when each fix arrives, so a later startLocation sends output to
            // its own adapter.
            if(this.locationCallback != null){
                this.locationCallback.onSuccess(location);
            }
        });

        this.locationRequest = new d.k.a.a.d.h_2.b_2(updateIntervalMs)
                .j(0)
                .g(displacementMeters)
                .f();
    }

    @SuppressLint("MissingPermission")
    public final void startLocation(Context context,
                                      ResultCallbackAdapter<Location> onDataBackService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDataBackService, "onDataBackService");

        // Replaces any earlier callback; the stream from the constructor is shared across calls.
        locationCallback = onDataBackService;

        d.k.a.a.d.c_2 myLoc = d.k.a.a.d.f_2.a(context);

        myLoc.d(locationRequest, new d.k.a.a.d.d_2<d.k.a.a.d.i_2>() {

            @Override
            public void onSuccess(d.k.a.a.d.i_2 result) {
                // A null result, or a result without a location, is ignored.
                Location location = result != null ? result.f() : null;

                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    LogUtil.INSTANCE.logDebug("--------------MAP_BOX starLoc  " + latitude + "  " + longitude);

                    //定位信息写入emitter
                    f.a.a.b.g_2<Location> myLoc;
                    f.a.a.b.g_2<Location> myLoc1 = locationEmitter;
                    // If the emitter was never set, this throws rather than dropping the fix.
                    if (myLoc1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("myLoc");
                        throw null;
                    } else {
                        myLoc = myLoc1;
                    }
                    myLoc.d(location);
                }
            }
            @Override
            public void onFailure(Exception p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                onDataBackService.onErrorSpan(new SpannableString(p0.getMessage()));
            }
        }, Looper.getMainLooper());



    }


}
