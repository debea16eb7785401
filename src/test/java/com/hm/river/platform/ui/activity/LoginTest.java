package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;
import com.hm.river.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.map.overlay.AppPrefs;
import app.ui.binding2.ActivityLoginBinding;

/** J2 and J3: signing in, and the session that runs out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /** The login button takes one tap a second: the user taps again a moment later. */
    private static void tapAgain(ActivityLoginBinding binding) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        binding.loginButton.performClick();
    }

    @Test
    public void emptyFieldAndWrongPasswordAreToldThenRightOneStoresTokensAndUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getBinding();

        binding.phoneEdit.setText("zhangsan");
        binding.loginButton.performClick();
        assertEquals("密码不能为空", lastToast());

        binding.passwordEdit.setText("Abc@12345");
        tapAgain(binding);
        waitFor("the refusal", () -> lastToast().startsWith("用户名或密码错误"));
        assertEquals("", AppPrefs.INSTANCE.getToken());
        assertNull(shadowOf(login).peekNextStartedActivity());

        binding.passwordEdit.setText("Abc@1234");
        tapAgain(binding);
        startedFrom(login, MainActivity.class);
        assertTrue(AppPrefs.INSTANCE.getToken().length() > 0);
        assertTrue(AppPrefs.INSTANCE.getRefreshToken().length() > 0);
        assertTrue(AppPrefs.INSTANCE.getUserInfo().contains("\"username\":\"zhangsan\""));
    }
}
