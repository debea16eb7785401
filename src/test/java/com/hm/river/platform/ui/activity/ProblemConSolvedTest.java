/*
 * Starts from ProblemSoBatchTest.resolveBoth, which resolves the patrol's two open problems
 * together, then opens the resolved list from the open list. One resolved problem is viewed
 * read-only, an empty confirm is refused, and one ticked problem is withdrawn. Afterwards the
 * server keeps one solved record, and the withdrawn issue reads status 10.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonElement;
import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;
import app.ui.binding2.ProblemSolvedBaseBinding;
import app.ui.binding2.ProblemSolvedBinding;
import app.ui.binding2.SolvedListBinding;

/** The problems resolved on this patrol are listed, one shown read-only, and a ticked one withdrawn. */
@RunWith(RobolectricTestRunner.class)
public class ProblemConSolvedTest extends AppTestBase {

    @Test
    public void theTwoResolvedAreListedAndOneIsWithdrawn() throws InterruptedException {
        ProblemSolvedActivity open = ProblemSoBatchTest.resolveBoth(this);
        // The resolved list is opened only once the open list is empty, so both resolutions are
        // stored before it loads its two rows.
        waitFor("the open list to empty", () -> open.adapter.getData().isEmpty());
        ((ProblemSolvedBaseBinding) open.getBinding()).conProText.performClick();
        ProblemConSolvedActivity done = startedFrom(open, ProblemConSolvedActivity.class);
        waitFor("the resolved problems", () -> done.adapter.getData().size() == 2);
        SolvedListBinding binding = (SolvedListBinding) done.getBinding();

        // a tap shows one resolved problem, read-only, with its solution
        EditBroadTest.tapRow(binding.solvedList, 0);
        ProblemSoDetailActivity one = startedFrom(done, ProblemSoDetailActivity.class);
        // The detail loads asynchronously, so the test waits until the description text is filled.
        waitFor("its detail", () -> ((android.widget.TextView) one.findViewById(ViewIds.des_tv)).length() > 0);
        ProblemSolvedBinding detail = (ProblemSolvedBinding) one.getBinding();
        // The solution text is the one written in resolveBoth.
        assertEquals("已组织清理", detail.locText.getText().toString());
        assertEquals(android.view.View.GONE, detail.comLayout.getVisibility());

        // none ticked: the screen asks for one
        binding.confirmButton.performClick();
        // No wait is needed here, because the refusal toast appears within the click itself.
        assertEquals("请选择问题", lastToast());

        done.adapter.getData().get(0).setSele(true);
        // The id is read before confirming, because the reload drops this row.
        String withdrawn = done.adapter.getData().get(0).getIssueId();
        binding.confirmButton.performClick();
        waitFor("the list to reload", () -> done.adapter.getData().size() == 1);
        assertEquals("已删除1条处理记录", lastToast());
        assertEquals(1, server.solvedRecords().size());
        // The search scans every issue, and issue stays null if none matches, so assertNotNull
        // reports the missing id.
        JsonElement issue = null;
        for (JsonElement each : server.issues()) {
            if (each.getAsJsonObject().get("id").getAsString().equals(withdrawn)) issue = each;
        }
        assertNotNull("issue " + withdrawn + " on the server", issue);
        assertEquals(10, issue.getAsJsonObject().get("status").getAsInt());
    }
}
