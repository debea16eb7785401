package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

import app.map.overlay.AppConfig;
import app.patrol.start.StarPatrolMapFragment;
import app.ui.binding2.ProblemBatchSolvedBindingImpl;
import app.ui.binding2.ProblemSolvedBaseBinding;

/** Both open problems of the patrol's river resolved at once with one solution and date. */
@RunWith(RobolectricTestRunner.class)
public class ProblemSoBatchTest extends AppTestBase {

    /** From the patrol, both open problems ticked on the list and taken to the batch screen. */
    static ProblemSoBatchActivity openBatch(AppTestBase test) {
        StarPatrolMapFragment patrol = ProblemSolvedTest.startPatrol(test);
        patrol.getBinding().resolvedBt.performClick();
        ProblemSolvedActivity list = startedFrom(patrol.requireActivity(), ProblemSolvedActivity.class);
        waitFor("the open problems", () -> list.adapter.getData().size() == 2);
        list.adapter.getData().forEach(bean -> bean.setSele(true));
        ((ProblemSolvedBaseBinding) list.getBinding()).commitButton.performClick();
        return startedFrom(list, ProblemSoBatchActivity.class);
    }

    /** From the patrol, both open problems ticked and resolved with one solution; the list they return to. */
    static ProblemSolvedActivity resolveBoth(AppTestBase test) throws InterruptedException {
        ProblemSoBatchActivity batch = openBatch(test);
        ProblemBatchSolvedBindingImpl binding = (ProblemBatchSolvedBindingImpl) batch.getBinding();

        // nothing written: the form asks for the solution
        binding.comBt.performClick();
        assertEquals("请填写问题解决详情!", lastToast());

        binding.solutionInput.setText("已组织清理");
        binding.solText.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date", () -> binding.solText.length() > 0);
        // the button takes one tap a second (RxJava's clock)
        Thread.sleep(1100);
        binding.comBt.performClick();
        ProblemSolvedActivity list = startedFrom(batch, ProblemSolvedActivity.class);
        // the batch screen hands over to the list and is gone
        assertTrue(batch.isFinishing());
        return list;
    }

    @Test
    public void twoTickedProblemsAreResolvedTogether() throws InterruptedException {
        resolveBoth(this);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Set<String> issues = new TreeSet<>();
        for (JsonElement e : server.solvedRecords()) {
            JsonObject solved = e.getAsJsonObject();
            assertEquals(AppConfig.extraInfo, solved.get("inspectionId").getAsString());
            assertEquals("已组织清理", solved.get("solution").getAsString());
            assertEquals(today + " 00:00:00", solved.get("solvedTime").getAsString());
            issues.add(solved.get("issueId").getAsString());
        }
        assertEquals(Set.of("IS001", "IS002"), issues);
    }

    @Test
    public void backLeavesTheBatchScreenForTheList() {
        ProblemSoBatchActivity batch = openBatch(this);
        batch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        startedFrom(batch, ProblemSolvedActivity.class);
        assertTrue(batch.isFinishing());
    }
}
