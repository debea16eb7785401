/*
 * Checks the password-expiry dialog activity that sign-in opens for an account whose password has
 * expired. Back leaves it open, confirm opens ModifyPwdActivity in mode 2, and cancel finishes and
 * removes the app's task. The cancel test registers an app task with the shadow ActivityManager
 * first, because its check reads that task's finished-and-removed flag.
 */
package com.hm.river.platform.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;

import android.view.KeyEvent;
import android.widget.TextView;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.ui.activity.ModifyPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Collections;

import app.databinding.ViewIds;

/** After sign-in an expired password brings up the expiry dialog, whose confirm forces the change. */
@RunWith(RobolectricTestRunner.class)
public class PwdExpireTest extends AppTestBase {

    @Test
    public void expiredPasswordMustBeChanged() {
        // The dialog is found among the activities started from the signed-in main activity.
        PwdExpireDialogActivity dialog = opened(signIn("wangwu", "Abc@1234"), PwdExpireDialogActivity.class);
        assertEquals("您的密码已过期，请立即修改密码", ((TextView) dialog.findViewById(ViewIds.up_tv)).getText().toString());
        // Back does not close the dialog
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isFinishing());

        dialog.findViewById(ViewIds.confirm).performClick();
        ModifyPwdActivity change = opened(dialog, ModifyPwdActivity.class);
        // Mode 2 is the value expected when the change is forced.
        assertEquals(2, change.mode);
    }

    @Test
    public void cancelOnAnExpiredPasswordClosesTheApp() {
        // ShadowAppTask.newInstance makes a task object whose state can be read through its
        // shadow.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // setAppTasks makes the manager report this single task, which the cancel is expected to
        // finish and remove.
        shadowOf(manager).setAppTasks(Collections.singletonList(task));
        PwdExpireDialogActivity dialog = opened(signIn("wangwu", "Abc@1234"), PwdExpireDialogActivity.class);
        dialog.findViewById(ViewIds.cancel).performClick();
        assertTrue(((ShadowAppTask) Shadow.extract(task)).isFinishedAndRemoved());
    }
}
