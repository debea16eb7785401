/*
 * Resets a password from the sign-in screen with an SMS code, using the server's last code for the
 * phone as evidence of what was sent. The code is present after it is requested, still present
 * after mismatched passwords are refused, and gone once the reset succeeds; signing in with the
 * new password is the final check.
 */
package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hm.river.platform.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding2.ActivityForgetPwdBinding;
import app.ui.binding2.ActivityLoginBinding;

/** From sign-in, "forgot password" resets the password with the SMS code the stand-in sent. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest extends AppTestBase {

    @Test
    public void smsCodeResetsThePasswordThenSignInTakesIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ActivityLoginBinding) login.getBinding()).forgetPwdText.performClick();
        ForgetPwdActivity screen = startedFrom(login, ForgetPwdActivity.class);
        ActivityForgetPwdBinding b = screen.getBinding();

        b.pass3Edit.setText("13800000001");
        b.verifyButton.performClick();
        waitFor("the SMS code", () -> server.lastSmsCode("13800000001") != null);
        b.pass4Edit.setText(server.lastSmsCode("13800000001"));
        b.pass2Edit.setText("New#Pass42");
        // a mistake the screen checks: the two passwords differ, nothing is sent
        b.pass1Edit.setText("New#Pass43");
        b.subForgetButton.performClick();
        assertEquals("2次密码输入不一致", lastToast());
        // The code is still held, so the refused submit never reached the server.
        assertNotNull(server.lastSmsCode("13800000001"));

        b.pass1Edit.setText("New#Pass42");
        b.subForgetButton.performClick();
        waitFor("the reset", screen::isFinishing);
        // The code has been consumed by the server's reset.
        assertNull(server.lastSmsCode("13800000001"));
        signIn("zhangsan", "New#Pass42");
    }}
