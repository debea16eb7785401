package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding2.ProblemSolvedBaseBinding;
import app.ui.binding2.SolvedListBinding;

/** J27: the problems resolved on this patrol are listed, and a ticked one is withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ProblemConSolvedTest extends AppTestBase {

    @Test
    public void theTwoResolvedAreListedAndOneIsWithdrawn() throws InterruptedException {
        ProblemSolvedActivity open = ProblemSoBatchTest.resolveBoth(this);
        waitFor("the open list to empty", () -> open.adapter.getData().isEmpty());
        ((ProblemSolvedBaseBinding) open.getBinding()).conProText.performClick();
        ProblemConSolvedActivity done = startedFrom(open, ProblemConSolvedActivity.class);
        waitFor("the resolved problems", () -> done.adapter.getData().size() == 2);
        SolvedListBinding binding = (SolvedListBinding) done.getBinding();

        // none ticked: the screen asks for one
        binding.confirmButton.performClick();
        assertEquals("请选择问题", ProblemSolvedTest.lastToast());

        done.adapter.getData().get(0).setSele(true);
        String withdrawn = done.adapter.getData().get(0).getIssueId();
        binding.confirmButton.performClick();
        waitFor("the list to reload", () -> done.adapter.getData().size() == 1);
        assertEquals("已删除1条处理记录", ProblemSolvedTest.lastToast());
        assertEquals(1, server.solvedRecords().size());
        for (JsonElement issue : server.issues()) {
            if (issue.getAsJsonObject().get("id").getAsString().equals(withdrawn)) {
                assertEquals(10, issue.getAsJsonObject().get("status").getAsInt());
            }
        }
    }
}
