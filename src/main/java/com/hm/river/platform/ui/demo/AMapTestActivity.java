package com.hm.river.platform.ui.demo;

import android.os.Bundle;
import android.widget.TextView;

import app.falcon.ui.AMapTestActivityBase;

/**
 * 高德猎鹰轨迹查询：显示第一条轨迹的轨迹点数和距离
 */
public final class AMapTestActivity extends AMapTestActivityBase {
    public TextView trackText;

    public AMapTestActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackText = new TextView(this);
        setContentView(trackText);
    }
}
