package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.area.BindTelFragment;
import app.databinding.ViewIds;
import app.river.locmap.ui.MineFragment;
import app.ui.binding2.BindPhoneBinding;
import app.ui.binding2.UserInfoBaseBinding;

/** A user with no phone is reminded on the account tab and binds one with the SMS code sent to it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends AppTestBase {

    @Test
    public void reminderLeadsToBindingThePhone() throws Exception {
        MineFragment tab = openAccountTab(signIn("lisi", "Abc@1234"));
        waitFor("the bind-phone reminder", () -> tab.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BindTelFragment));
        BindTelFragment reminder = (BindTelFragment) tab.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BindTelFragment).findFirst().get();
        reminder.binding.confirmButton.performClick();
        BindPhoneActivity screen = opened(tab.requireActivity(), BindPhoneActivity.class);
        BindPhoneBinding b = (BindPhoneBinding) screen.getBinding();

        b.phoneEdit.setText("13900000002");
        // a mistake the screen checks: binding before the code is typed
        b.submitButton.performClick();
        assertEquals("验证码不能为空", lastToast());
        b.submitView.performClick();
        // sent: the server holds the code and, on its answer, the button counts down
        waitFor("the SMS code", () -> server.lastSmsCode("13900000002") != null && !b.submitView.isEnabled());
        b.codeEdit.setText(server.lastSmsCode("13900000002"));
        Thread.sleep(1100);
        b.submitButton.performClick();
        waitFor("the bind", screen::isFinishing);
        assertNull(server.lastSmsCode("13900000002"));

        // the tab reloads the user, now bound
        waitFor("the bound user", () -> ((UserInfoBaseBinding) tab.getBinding()).getUser().getBindMobile() == 0);
        ModifyPwdTest.tap(tab, ViewIds.bind_tel);
        assertEquals("您已绑定手机号", lastToast());
    }
}
