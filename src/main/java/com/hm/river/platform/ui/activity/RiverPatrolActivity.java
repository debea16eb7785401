/*
 * Shows an AMap map for river patrol and asks for location and storage permissions when the screen
 * starts. initView builds the map once from the TextureMapView and then requests permissions. A
 * denial only shows a toast. Each lifecycle callback calls the superclass first and then forwards
 * to the map view, which findCachedView looks up once and reuses.
 */
package com.hm.river.platform.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.hm.river.platform.R;
import com.hm.river.platform.viewmodels.activity.RiverPatrolVM;

import app.databinding.ViewIds;
import app.inject.activity.RiverPatrolBaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 河道巡查
 */
public final class RiverPatrolActivity extends RiverPatrolBaseActivity {

    /**
     * Bound to this activity when it is constructed; results arrive through the subscription in
     * requestPermissions.
     */
    public RxPermissions rxPermissions = new RxPermissions(this);
    public final String[] requiredPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public AMap map;

    /**
     * A single Boolean covers all three permissions, so any denial shows the toast, and a full
     * grant does nothing further.
     */
    public static final void onPermissionResult(RiverPatrolActivity activity, Boolean granted) {
        if (!granted) {
            Toast.makeText(activity, "请开启定位，文件权限和获取手机状态权限", Toast.LENGTH_SHORT).show();
        }
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int i) {
        View view = viewCache.get(i);
        // Only non-null lookups are stored, so an id with no view is searched again on every call.
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                viewCache.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void requestPermissions() {
        // The permissions array is copied before being passed as varargs.
        this.rxPermissions.request(Arrays.copyOf(requiredPermissions, requiredPermissions.length)).subscribe(granted -> onPermissionResult(this, granted));
    }

    public final void initMap() {
        // This guard means only the first call builds and configures the map; later calls keep the
        // existing instance and settings.
        if (this.map == null) {
            this.map = ((TextureMapView) findCachedView(ViewIds.mMapView)).getMap();
            AMap aMap = this.map;
            Intrinsics.checkNotNull(aMap);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            AMap aMap2 = this.map;
            if (aMap2 != null) {
                aMap2.setMyLocationEnabled(true);
            }
            AMap aMap3 = this.map;
            if (aMap3 != null) {
                // The location refresh interval is 5000 ms, so the position updates every five
                // seconds.
                aMap3.setMyLocationStyle(new MyLocationStyle().interval(5000).myLocationType(4));
            }
            AMap aMap4 = this.map;
            if (aMap4 != null) {
                // Zoom level 14 is set once, during the first setup.
                aMap4.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
            }
        }
    }

    @Override
    public void initView() {
        // The map is built before permissions are asked, so it exists even if they are denied.
        initMap();
        requestPermissions();
    }

    @Override
    public int initContentView() {
        return R.layout.activity_river_patrol;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public RiverPatrolVM initViewModel() {
        return new ViewModelProvider(this).get(RiverPatrolVM.class);
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // If the layout has no ViewIds.mMapView, findCachedView returns null and the forwarded
        // call below throws.
        super.onCreate(bundle);
        ((TextureMapView) findCachedView(ViewIds.mMapView)).onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // The remaining lifecycle callbacks follow the same order: superclass first, then the map
        // view.
        super.onDestroy();
        ((TextureMapView) findCachedView(ViewIds.mMapView)).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TextureMapView) findCachedView(ViewIds.mMapView)).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((TextureMapView) findCachedView(ViewIds.mMapView)).onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        ((TextureMapView) findCachedView(ViewIds.mMapView)).onSaveInstanceState(bundle);
    }

}
