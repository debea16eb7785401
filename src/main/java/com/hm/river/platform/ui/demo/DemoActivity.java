/*
 * Debug entry screen: one button opens AMapTestActivity. Any extras this screen was started with
 * are copied onto that intent, so the query arguments given here reach the track screen.
 */
package com.hm.river.platform.ui.demo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.falcon.ui.DemoActivityBase;

/**
 * 开发调试入口：打开轨迹查询页，本页收到的参数原样带过去
 */
public final class DemoActivity extends DemoActivityBase {

    public DemoActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button trackButton = new Button(this);
        trackButton.setText("轨迹查询");
        trackButton.setOnClickListener(view -> openTrackQuery());
        setContentView(trackButton);
    }

    public final void openTrackQuery() {
        Intent intent = new Intent(this, AMapTestActivity.class);
        // Started without extras, the track screen opens with none, and its queries use their
        // defaults.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
    }
}
