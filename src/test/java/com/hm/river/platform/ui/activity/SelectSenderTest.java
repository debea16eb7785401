/*
 * Checks that a problem logged during a patrol goes to the handler chosen on SelectSenderActivity.
 * The log screen opens the picker, which answers with result code 50 and the chosen SupSubBean.
 * The submitted issue then carries that bean's code as seatCode. Robolectric does not pass the
 * result between the two activities, so the test hands the captured result back with
 * receiveResult.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.R;
import com.hm.river.platform.bean.SupSubBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;
import app.patrol.start.StarPatrolMapFragment;
import app.ui.binding2.RiverLogBinding2;

/** A problem to report goes to a handler picked from the river's seats, handed back with result code 50. */
@RunWith(RobolectricTestRunner.class)
public class SelectSenderTest extends AppTestBase {

    @Test
    public void pickedHandlerGetsTheProblem() throws Exception {
        // This PatrolTest.startPatrol returns the StartToPatrolActivity, and the map fragment is
        // then found by its "maptype" tag.
        StartToPatrolActivity patrol = PatrolTest.startPatrol(this);
        ((StarPatrolMapFragment) patrol.getSupportFragmentManager().findFragmentByTag("maptype")).getBinding().logBt.performClick();
        RiverPatrolLogActivity log = opened(patrol, RiverPatrolLogActivity.class);
        RiverLogBinding2 b = (RiverLogBinding2) log.getBinding();
        // The spinner gets its adapter only once the categories have loaded, so the form is filled
        // after that.
        waitFor("the categories", () -> b.spinner.getAdapter() != null);
        // The text placed in endTimeEdit is the content that is later looked for among the
        // server's issues.
        b.filterGroup.check(R.id.rb_need_to_report);
        b.endTimeEdit.setText("河道排口污水直排");

        // clearImage opens the handler picker.
        b.clearImage.performClick();
        SelectSenderActivity select = opened(log, SelectSenderActivity.class);
        // The intent captured now is the one the result is later delivered against.
        Intent asked = lastStart;
        waitFor("the seats", () -> select.senderAdapter.getData().size() > 1);
        RecyclerView list = select.findViewById(ViewIds.sender_list);
        list.measure(0, 0);
        // Laying out the list gives it child views, so getChildAt(1) below returns a row.
        list.layout(0, 0, 1000, 2000);
        // without a pick the screen stays and answers nothing
        select.findViewById(ViewIds.bt_com).performClick();
        // Idling the main looper runs the work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, select.isFinishing());

        // The row at index 1 is picked, and the data item at index 1 is what the result bean is
        // compared with.
        list.getChildAt(1).performClick();
        Thread.sleep(1100); // the button takes one tap a second
        select.findViewById(ViewIds.bt_com).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, shadowOf(select).getResultCode());
        SupSubBean picked = (SupSubBean) shadowOf(select).getResultIntent().getSerializableExtra("SupSubBean");
        assertEquals(select.senderAdapter.getData().get(1).code, picked.code);

        // the log screen shows the handler, and the reported problem goes to that seat
        shadowOf(log).receiveResult(asked, 50, shadowOf(select).getResultIntent());
        assertEquals(picked.getName(), b.titleText.getText().toString());
        // This pickPhoto overload also takes the log's photo grid.
        PatrolTest.pickPhoto(log, b.logRecyclerView, "outlet.jpg");
        b.submitButton.performClick();
        waitFor("the problem", () -> server.issues().size() > 0 && server.issues().toString().contains("河道排口污水直排"));
        JsonObject issue = null;
        // The loop keeps the last issue whose content matches the problem text.
        for (com.google.gson.JsonElement e : server.issues()) {
            if (e.getAsJsonObject().get("content").getAsString().equals("河道排口污水直排")) issue = e.getAsJsonObject();
        }
        assertEquals(picked.code, issue.get("seatCode").getAsString());
        // Status 5 is the value expected for a problem reported to a picked handler.
        assertEquals(5, issue.get("status").getAsInt());
    }
}
