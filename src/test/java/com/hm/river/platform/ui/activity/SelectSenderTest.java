package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.hm.river.platform.bean.SupSubBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.ViewIds;
import app.patrol.PatrolServer;

/** J20: the seats of the river are listed, one is picked and handed back with result code 50. */
@RunWith(RobolectricTestRunner.class)
public class SelectSenderTest {
    private static PatrolServer stand;

    @BeforeClass
    public static void start() {
        stand = new PatrolServer();
    }

    @AfterClass
    public static void stop() {
        stand.stop();
    }

    @Test
    public void pickedHandlerComesBackWithCode50() throws Exception {
        stand.signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectSenderActivity.class).putExtra("riverCode", "HB4201FH");
        SelectSenderActivity activity = Robolectric.buildActivity(SelectSenderActivity.class, intent).setup().get();
        long deadline = System.currentTimeMillis() + 10_000;
        while (activity.senderAdapter.getData().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(ViewIds.sender_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // without a pick the screen stays and answers nothing
        activity.findViewById(ViewIds.bt_com).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, activity.isFinishing());

        list.getChildAt(1).performClick();
        Thread.sleep(1100);
        activity.findViewById(ViewIds.bt_com).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(50, shadowOf(activity).getResultCode());
        SupSubBean picked = (SupSubBean) shadowOf(activity).getResultIntent().getSerializableExtra("SupSubBean");
        assertEquals(activity.senderAdapter.getData().get(1).code, picked.code);
        assertEquals(true, activity.isFinishing());
    }
}
