/*
 * Shows the result of an AMap Falcon track query as plain text. onCreate makes a TextView the
 * whole content, observes FalconVM's track and message, and then calls queryTrack. A track is
 * shown as its point count plus a distance summed over its points. An error span replaces the
 * text.
 */
package com.hm.river.platform.ui.demo;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import app.falcon.ui.AMapTestActivityBase;

import track.model.Track;
import track.model.TrackPoint;

/**
 * 高德猎鹰轨迹查询：显示第一条轨迹的轨迹点数和由轨迹点算出的距离，没有轨迹时显示“无数据”
 */
public final class AMapTestActivity extends AMapTestActivityBase {
    public TextView trackText;
    public FalconVM viewModel;

    public AMapTestActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackText = new TextView(this);
        setContentView(trackText);
        viewModel = new ViewModelProvider(this).get(FalconVM.class);
        viewModel.getTrack().observe(this, this::showTrack);
        viewModel.getMessage().observe(this, trackText::setText);
        viewModel.queryTrack();
    }

    public final void showTrack(Track track) {
        // The format is fixed to Locale.CHINA, so the decimal separator does not follow the device
        // locale. The distance is shown in metres to one decimal, e.g. 1234.56 shows as 1234.6.
        trackText.setText(String.format(Locale.CHINA, "轨迹点数：%d\n距离：%.1f 米", track.getCount(), distanceOf(track.getPoints())));
    }

    /**
     * 相邻轨迹点间直线距离之和（米）
     */
    public static float distanceOf(List<TrackPoint> points) {
        float distance = 0f;
        // Starting at 1 pairs each point with the one before it. For points A, B, C the result is
        // AB + BC, and a list of zero or one points gives 0.
        for (int i = 1; i < points.size(); i++) {
            TrackPoint from = points.get(i - 1);
            TrackPoint to = points.get(i);
            distance += AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()),
                    new LatLng(to.getLatitude(), to.getLongitude()));
        }
        return distance;
    }
}
