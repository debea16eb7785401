/*
 * Drives the password-change screen opened from the account tab, then asks the server's token
 * endpoint directly which password now signs in. The first test trips the screen's own strength
 * check, which sends nothing, before making a valid change. The second test sends a wrong old
 * password, so the server refuses it and the old password stays valid. Sign-in, screen lookup,
 * polling and toast reading come from AppTestBase.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ViewIds;
import app.river.locmap.ui.MineFragment;
import app.ui.binding2.ActivityModifyPwdBinding;

/** The account tab's "change password" sends the old and new password; sign-in then takes the new one. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest extends AppTestBase {

    /**
     * requireView throws if the tab has no view yet, so the tab must already be shown; an id
     * missing from its layout gives null and fails on the click.
     */
    static void tap(MineFragment tab, int id) {
        View view = tab.requireView().findViewById(id);
        view.performClick();
    }

    /** HTTP status of the stand-in's answer to a password sign-in. */
    public static int tokenStatus(stubs.server.BackendServer server, String user, String password) throws java.io.IOException {
        // The path is appended with no slash, so baseUrl must end in one; user and password go
        // into the form body as given, unencoded.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "r-api/oauth/oauth-server/oauth/token").openConnection();
        // Enabling output makes the connection send a POST carrying the form below.
        c.setDoOutput(true);
        c.getOutputStream().write(("grant_type=password&username=" + user + "&password=" + password).getBytes());
        // getResponseCode returns a 4xx status rather than throwing, so a refused grant comes back
        // as 400.
        return c.getResponseCode();
    }

    @Test
    public void oldAndNewPasswordChangeIt() throws Exception {
        MainActivity main = signIn("zhangsan", "Abc@1234");
        tap(openAccountTab(main), ViewIds.modify_pwd);
        ModifyPwdActivity screen = opened(main, ModifyPwdActivity.class);
        ActivityModifyPwdBinding b = screen.getBinding();

        b.oldPwdInput.setText("Abc@1234");
        // a mistake the screen checks: the new password is too weak, nothing is sent
        b.newPwdInput.setText("qwerty123");
        b.confirmPwdInput.setText("qwerty123");
        b.btComfirm.performClick();
        // The screen is still open, so the weak password was stopped before any request.
        assertFalse(screen.isFinishing());
        assertEquals(true, lastToast().startsWith("您的密码强度过低"));

        b.newPwdInput.setText("Qwe!9876x");
        b.confirmPwdInput.setText("Qwe!9876x");
        b.btComfirm.performClick();
        // Finishing happens only after the server answers, so the test polls instead of asserting
        // at once.
        waitFor("the change", screen::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // 200 for the new password and 400 for the old prove the server changed it, not just the
        // screen.
        assertEquals(200, tokenStatus(server, "zhangsan", "Qwe!9876x"));
        assertEquals(400, tokenStatus(server, "zhangsan", "Abc@1234"));
    }

    @Test
    public void wrongOldPasswordIsRefusedWithTheServersReason() throws Exception {
        MineFragment tab = openAccountTab(signIn("zhangsan", "Abc@1234"));
        tap(tab, ViewIds.modify_pwd);
        ModifyPwdActivity screen = opened(tab.requireActivity(), ModifyPwdActivity.class);
        ActivityModifyPwdBinding b = screen.getBinding();
        // The old password has one extra trailing character, so only the server can spot the
        // mistake.
        b.oldPwdInput.setText("Abc@12345");
        b.newPwdInput.setText("Qwe!9876x");
        b.confirmPwdInput.setText("Qwe!9876x");
        b.btComfirm.performClick();
        waitFor("the refusal", () -> lastToast().startsWith("原密码错误"));
        assertFalse(screen.isFinishing());
        // The refused change leaves the original password working.
        assertEquals(200, tokenStatus(server, "zhangsan", "Abc@1234"));
    }
}
