/*
 * Drives the problem-resolution flow on Robolectric. startPatrol signs in and starts a patrol on
 * the first river section. The test then opens the open-problem list from the patrol map, selects
 * the first problem and fills its detail form. The helpers pickPhoto, tapAddTile and confirm work
 * the photo sheet, the grid's last tile and the confirm dialog, and are kept static, taking the
 * host or test as an argument. The server's solved records are the final check, so the form must
 * reach the server exactly once across the empty and the filled attempt.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.area.ConfirmDialogFragment;
import app.databinding.ViewIds;
import app.map.overlay.AppConfig;
import app.patrol.start.StarPatrolMapFragment;
import app.river.locmap.ui.LocMapFragment2;
import app.ui.binding2.ProblemSolvedBaseBinding;
import app.ui.binding2.ProblemSolvedBindingBase;
import app.ui.binding2.RecordFormBaseBinding;
import app.ui.picker.PhotoPickerFragment;

/** The open problems of the patrol's river, one resolved with a solution, a date and a photo. */
@RunWith(RobolectricTestRunner.class)
public class ProblemSolvedTest extends AppTestBase {

    /** Signs in, picks the first river section from the patrol tab and starts patrolling it. */
    static StarPatrolMapFragment startPatrol(AppTestBase test) {
        // signIn returns the MainActivity reached after logging in, and the bottom bar and tab
        // fragments below are read from it.
        MainActivity main = test.signIn("zhangsan", "Abc@1234");
        // Index 1 of the bottom bar pairs with the fragment tag "tab1" on the next line, so the
        // index and the tag must change together.
        main.getBinding().mainBotBar.select(1);
        LocMapFragment2 map = (LocMapFragment2) main.getSupportFragmentManager().findFragmentByTag("tab1");
        // The tap launches SelectionChannelActivity, which opened() then finds among the intents
        // started from the main activity.
        map.getBinding().rLayout.performClick();
        SelectionChannelActivity select = opened(main, SelectionChannelActivity.class);
        // The section list fills asynchronously, and get(0) below would throw on an empty list, so
        // the test waits for at least one entry.
        waitFor("the sections", () -> !select.channelAdapter.getData().isEmpty());
        // The selection flag is set on the data item itself rather than by a row click; the start
        // button then reads that flag.
        select.channelAdapter.getData().get(0).setSele(true);
        ((RecordFormBaseBinding) select.getBinding()).starBt.performClick();
        StartToPatrolActivity patrol = opened(select, StartToPatrolActivity.class);
        StarPatrolMapFragment fragment = (StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype");
        // Waiting for the view model's current patrol means the patrol exists before any caller
        // presses a button that needs it.
        waitFor("the patrol", () -> fragment.getViewModel().getCurrentPatrol() != null);
        return fragment;
    }

    /** The gallery that the photo sheet opened answers with one picked image. */
    static void pickPhoto(FragmentActivity host, String name) throws IOException {
        // Clicking bt_album on the resumed picker sheet is what installs the selector library's
        // result listener used at the end of this method.
        resumed(host.getSupportFragmentManager(), PhotoPickerFragment.class).requireView().findViewById(ViewIds.bt_album).performClick();
        // The photo is written into the host's cache directory, so its name is the file name that
        // is later expected as origiName.
        File photo = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // generateLocalMedia builds the library's media entry from the file's absolute path.
        picked.add(LocalMedia.generateLocalMedia(host, photo.getAbsolutePath()));
        // Calls the library's result listener directly with a one-item list, as the gallery would
        // on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Taps the "add" tile that ends a photo grid. */
    static void tapAddTile(androidx.recyclerview.widget.RecyclerView grid) {
        // Robolectric does not lay out a RecyclerView's children on its own, so it is measured and
        // laid out here; without this getChildAt would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        // The last child is taken to be the add tile, and its add_layout receives the click.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(com.hm.river.platform.R.id.add_layout).performClick();
    }

    /** Confirms the app's confirm dialog. */
    static void confirm(FragmentActivity host) {
        // resumed() finds the ConfirmDialogFragment in the host's fragment manager, and its
        // confirm button is clicked.
        resumed(host.getSupportFragmentManager(), ConfirmDialogFragment.class).requireView().findViewById(ViewIds.confirm).performClick();
    }

    @Test
    public void oneOpenProblemIsResolvedWithSolutionDateAndPhoto() throws IOException {
        StarPatrolMapFragment patrol = startPatrol(this);
        // resolvedBt opens ProblemSolvedActivity, which startedFrom picks up from the patrol
        // screen's activity.
        patrol.getBinding().resolvedBt.performClick();
        ProblemSolvedActivity list = startedFrom(patrol.requireActivity(), ProblemSolvedActivity.class);
        // AppConfig.extraInfo, read once the list is opened, is the value later expected as the
        // submitted record's inspectionId.
        String inspectionId = AppConfig.extraInfo;
        // The test waits for more than one open problem before checking the list's texts.
        waitFor("the open problems", () -> list.adapter.getData().size() > 1);
        // The list's texts must include the first problem's three fields joined by newlines.
        assertTrue(textsOf(list.getWindow().getDecorView()).contains("河面有大量漂浮垃圾\n府河江岸段岱家山下游\n岸边堆放建筑垃圾"));
        list.adapter.getData().get(0).setSele(true);
        ((ProblemSolvedBaseBinding) list.getBinding()).commitButton.performClick();
        ProblemSoDetailNoMapActivity detail = startedFrom(list, ProblemSoDetailNoMapActivity.class);
        // The issue id is taken from the detail view model so it can be compared with the
        // submitted issueId.
        String issueId = detail.getViewModel().getSupervisedBean().getId();
        // A non-empty description shows that the problem detail has loaded.
        waitFor("the problem", () -> ((TextView) detail.findViewById(ViewIds.des_tv)).length() > 0);
        ProblemSolvedBindingBase binding = (ProblemSolvedBindingBase) detail.getBinding();

        // no solution written yet: the form says so and nothing is sent
        binding.commentButton.performClick();
        // An empty solution still passes through the confirm dialog, and only then the toast
        // appears; the record count of one below shows that nothing was sent.
        confirm(detail);
        waitFor("the toast", () -> "请填写问题解决描述".equals(lastToast()));

        binding.contentInput.setText("已清理漂浮垃圾");
        // descText opens a date dialog, and its positive button accepts the date it offers.
        binding.descText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The add tile of the zz_list grid opens the photo sheet that pickPhoto expects to find
        // resumed.
        tapAddTile(detail.findViewById(ViewIds.zz_list));
        pickPhoto(detail, "evidence.jpg");
        binding.commentButton.performClick();
        confirm(detail);
        // The detail screen finishing is the sign that the submit went through.
        waitFor("the detail to close", detail::isFinishing);
        // Exactly one record also shows that the earlier empty attempt sent nothing.
        assertEquals(1, server.solvedRecords().size());
        JsonObject solved = (JsonObject) server.solvedRecords().get(0);
        assertEquals(inspectionId, solved.get("inspectionId").getAsString());
        assertEquals(issueId, solved.get("issueId").getAsString());
        assertEquals("已清理漂浮垃圾", solved.get("solution").getAsString());
        // The first evidence entry's origiName must match the cache file's name.
        assertEquals("evidence.jpg", solved.getAsJsonArray("evidenceData").get(0).getAsJsonObject().get("origiName").getAsString());
    }
}
