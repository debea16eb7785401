package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;

/** Home asks for the billboards due for a check in the user's area and offers to start a patrol. */
@RunWith(RobolectricTestRunner.class)
public class BoardTaskTipTest extends AppTestBase {

    @Test
    public void dueBillboardsOfTwoRiversAreNamedAndConfirmOpensTheRiverChoice() {
        MainActivity main = signIn("zhangsan", "Abc@1234");
        // 府河 (BB001, checked 45 days ago) and 黄孝河 (BB005, 31 days ago) are past the 30-day cycle
        BoardTaskTipActivity tip = startedFrom(main, BoardTaskTipActivity.class);
        assertEquals("本考核期内您还有府河,黄孝河内的公示牌未核实,请开始巡河后更新对应公示牌",
                ((TextView) tip.findViewById(ViewIds.tv_tip)).getText().toString());
        tip.findViewById(ViewIds.confirm).performClick();
        startedFrom(tip, SelectionChannelActivity.class);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void noTipWhenNoBillboardIsDue() {
        // lisi's one billboard (BB003) was checked 20 days ago: due in 10 days, beyond the 7-day lead
        MainActivity main = signIn("lisi", "Abc@1234");
        // the query goes out a second after home opens; waiting four seconds lets it go and come back
        long answered = System.currentTimeMillis() + 4000;
        waitFor("the task answer", () -> System.currentTimeMillis() > answered);
        for (android.content.Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !BoardTaskTipActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
