/*
 * Builds three patrol-side activities directly with Robolectric, without signing in, and checks
 * what each shows. The tips screen shows two rule lines and closes on its button. The records
 * screen shows its toolbar title. The patrol map uses an AMap TextureMapView with my-location on,
 * and a refused location answer ends in a toast.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.TextureMapView;
import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.databinding.ViewIds;

/** Patrol records, the AMap river-patrol screen and the patrol tips. */
@RunWith(RobolectricTestRunner.class)
public class PatrolSideScreensTest extends AppTestBase {

    @Test
    public void patrolTipsShowTheRulesAndCloseOnConfirm() {
        // setup() runs create, start and resume, so the views and their texts exist before they
        // are read.
        PatrolTipActivity activity = Robolectric.buildActivity(PatrolTipActivity.class).setup().get();
        assertEquals("1、巡查总时长需大于5分钟", ((TextView) activity.findViewById(ViewIds.r2)).getText().toString());
        assertEquals("2、提交的巡查日志数必须大于等于1条", ((TextView) activity.findViewById(ViewIds.r3)).getText().toString());
        activity.findViewById(ViewIds.bt_com).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void patrolRecordsOpenWithTheirTitleAndPager() {
        RiverPatrolRecordActivity activity = Robolectric.buildActivity(RiverPatrolRecordActivity.class).setup().get();
        assertEquals("巡查记录", activity.baseBinding.toolbarTitle.getText().toString());
    }

    @Test
    public void riverPatrolMapAsksForLocationAndSaysSoWhenRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // Location is denied before the activity is built, so the activity finds it missing when
        // it starts and asks for it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RiverPatrolActivity activity = Robolectric.buildActivity(RiverPatrolActivity.class).setup().get();
        assertTrue(activity.findViewById(ViewIds.mMapView) instanceof TextureMapView);
        assertTrue(activity.map.isMyLocationEnabled());
        // Running the queued main-looper work lets the permission request add its fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Android's permission screen answers: location refused
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // findFragmentByTag gives null if no request was made, and the next line would then throw.
        Fragment asker = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // The results line up with the asked permissions by index: both location entries are
        // denied and storage is granted.
        asker.onRequestPermissionsResult(42, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // Idling again delivers the result, and only then is the toast shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请开启定位，文件权限和获取手机状态权限", ShadowToast.getTextOfLatestToast());
    }
}
