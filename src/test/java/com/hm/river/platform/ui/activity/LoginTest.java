package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.map.overlay.AppPrefs;
import app.ui.binding2.ActivityLoginBinding;
import app.ui.binding2.MainBotBarBaseBinding;

/** Signing in, and the session that runs out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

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

    /**
     * Signs in, lets the access token run out on the server, then taps the account tab, whose
     * profile request meets it. The cached profile is dropped, so the screen shows the name only
     * from an answered request.
     */
    private String expiredToken;

    private MainActivity expireThenOpenAccount(String refreshToken) {
        MainActivity main = signIn("wangwu", "Abc@1234");
        server.expireAccessTokens();
        expiredToken = AppPrefs.INSTANCE.getToken();
        AppPrefs.INSTANCE.setUserInfo("");
        if (refreshToken != null) {
            AppPrefs.INSTANCE.setRefreshToken(refreshToken);
        }
        ((MainBotBarBaseBinding) main.getBinding()).mainBotBar.getChildAt(3).performClick();
        return main;
    }

    /** The sign-in intent among those the home screen started so far, or null. */
    private static Intent signInStartedFrom(MainActivity main) {
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if ("activity.LoginActivity".equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRetried() {
        MainActivity main = expireThenOpenAccount(null);
        waitFor("the profile", () -> textsOf(main.getBinding().getRoot()).contains("王五"));
        assertNotEquals(expiredToken, AppPrefs.INSTANCE.getToken());
        assertNull(signInStartedFrom(main));
    }

    @Test
    public void refusedRefreshOpensSignInAsTimedOut() {
        MainActivity main = expireThenOpenAccount("revoked");
        Intent[] started = new Intent[1];
        waitFor("sign-in", () -> (started[0] = signInStartedFrom(main)) != null);
        Intent intent = started[0];
        assertTrue(intent.getBooleanExtra("is_login_timeout", false));
        // the failed refresh leaves the stored tokens as they were
        assertEquals(expiredToken, AppPrefs.INSTANCE.getToken());
        assertEquals("revoked", AppPrefs.INSTANCE.getRefreshToken());
        assertEquals(LoginActivity.class.getName(), main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        assertEquals("登录已过期，请重新登录", lastToast());
    }
}
