package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.area.AreaRiverSelectFragment;
import app.area.AreaSelectionFragment;
import app.area.SelectAreaFragment;
import app.databinding.ViewIds;
import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import app.patrol.start.BroadDetailBottomSheet;
import app.patrol.start.BroadDetailBottomSheetTest;
import app.ui.binding2.FindBroadBinding;

/** A billboard reported as broken from its sheet: the form, its pickers and photo, kept offline, then sent. */
@RunWith(RobolectricTestRunner.class)
public class EditBroadTest extends AppTestBase {

    /** Taps the row of a list, once it holds that many rows. */
    static void tapRow(RecyclerView list, int position) {
        waitFor("the rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        if (list.getChildCount() <= position) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        list.getChildAt(position).performClick();
    }

    /** The list of the area picker's page of that level, once the pager has made it. */
    static RecyclerView areaPage(EditBroadActivity host, int level) {
        Fragment[] page = new Fragment[1];
        waitFor("area level " + level, () -> (page[0] = host.getSupportFragmentManager().findFragmentByTag("f" + level)) != null
                && page[0].getView() != null);
        return (RecyclerView) page[0].requireView();
    }

    @Test
    public void brokenBillboardIsKeptOfflineThenSent() throws Exception {
        BroadDetailBottomSheet sheet = BroadDetailBottomSheetTest.openBoardSheet(this);
        Intent intent = BroadDetailBottomSheetTest.tapAndFollow(sheet, ViewIds.tv_report);
        EditBroadActivity edit = Robolectric.buildActivity(EditBroadActivity.class, intent).setup().get();
        FindBroadBinding form = (FindBroadBinding) edit.getBinding();
        // the billboard's record and the address where the phone stands fill the form
        waitFor("the form", () -> {
            // the GPS reports where the phone stands every turn
            BroadDetailBottomSheetTest.standAt(30.6935, 114.2845);
            return "JA-FH-001".equals(form.snInput.getText().toString()) && form.locationTitleInput.length() > 0;
        });

        // on AMap, with the phone's location off, asking for the place again says it failed
        AppConfig.mapProvider = "amap";
        LocationManager locations = edit.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        form.tagText.performClick();
        waitFor("the failure told", () -> "高德地图获取地址失败".equals(lastToast()));
        AppConfig.mapProvider = "mapbox";
        BroadDetailBottomSheetTest.standAt(30.6935, 114.2845);

        // the problem is not described yet
        form.submitButton.performClick();
        assertEquals("请输入公示牌巡查问题", ShadowToast.getTextOfLatestToast());

        form.contentInput.setText("公示牌被撕毁一角");
        // the area is picked level by level: district, street, community
        form.areaNameText.performClick();
        resumed(edit.getSupportFragmentManager(), AreaSelectionFragment.class);
        for (int level = 0; level < 3; level++) {
            tapRow(areaPage(edit, level), 0);
        }
        waitFor("the community on the form", () -> "百步亭社区".equals(form.areaNameText.getText().toString()));
        assertEquals("420102010001", edit.getViewModel().getRequest().getAreaCode());
        // the community's rivers: those of its district
        form.riverNameText.performClick();
        RecyclerView rivers = resumed(edit.getSupportFragmentManager(), AreaRiverSelectFragment.class).binding.recyclerView;
        waitFor("the rivers", () -> rivers.getAdapter().getItemCount() == 2);
        tapRow(rivers, 0);
        assertEquals(edit.getViewModel().getRequest().getRiverName(), form.riverNameText.getText().toString());
        form.dateText.performClick();
        tapRow(resumed(edit.getSupportFragmentManager(), SelectAreaFragment.class).requireView().findViewById(com.hm.river.platform.R.id.recyclerView), 1);
        assertEquals("公示牌破损问题", form.dateText.getText().toString());
        ProblemSolvedTest.tapAddTile(form.firstList);
        ProblemSolvedTest.pickPhoto(edit, "close.jpg");

        // no network: the check is kept on the phone
        AppConfig.apiBaseUrl = "http://127.0.0.1:9/r-api/";
        AppConfig.apiServerUrl = "http://127.0.0.1:9/r-api/";
        form.submitButton.performClick();
        // kept once the photo's upload has failed, then told once the check itself has failed too
        waitFor("the check kept", () -> AppPrefs.INSTANCE.getBillboardLog().contains("公示牌被撕毁一角")
                && lastToast().startsWith("网络异常"));
        assertTrue(!edit.isFinishing());

        AppConfig.apiBaseUrl = server.baseUrl() + "r-api/";
        AppConfig.apiServerUrl = server.baseUrl() + "r-api/";
        form.submitButton.performClick();
        waitFor("the form to close", edit::isFinishing);
        JsonObject board = server.billboard("BB001");
        assertEquals("close.jpg", board.getAsJsonObject("closePhoto").get("origiName").getAsString());
        assertEquals("公示牌被撕毁一角", board.get("content").getAsString());
        assertEquals(1, board.get("statu").getAsInt());
    }
}
