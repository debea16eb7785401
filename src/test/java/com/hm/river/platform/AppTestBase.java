package com.hm.river.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started on a free port of this machine; every
 * address setting of AppConfig points at it. Subclasses carry @RunWith(RobolectricTestRunner.class).
 */
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        AndroidKeyStoreProvider.install();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        // Retrofit delivers Call callbacks on the main looper only on Android's VM, which Robolectric is here
        System.setProperty("java.vm.name", "Dalvik");
        // the user grants what the app asks for (location, phone state, storage, camera...)
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        server = BackendServer.start(0);
        String url = server.baseUrl();
        AppConfig.configServerUrl = url;
        AppConfig.weatherUrl = url;
        AppConfig.tiandituUrl = url;
        AppConfig.trackServerUrl = url;
        AppConfig.apiBaseUrl = url + "r-api/";
        AppConfig.apiServerUrl = url + "r-api/";
        AppConfig.webAppUrl = url + "app/#/";
        // the shared Retrofit builder keeps the base URL of the process's first test: APIs without a host
        // route (the export) go to it
        d.g.a.b.net.NetworkManager.INSTANCE.getRetrofitBuilder().baseUrl(AppConfig.apiBaseUrl);
        // AppPrefs keeps its store in a static for the whole process: each test starts signed out
        AppPrefs.INSTANCE.getReadPrefs().edit().clear().commit();
        // the picture library keeps its settings and its double-tap guard's last tap (on the app's clock, which
        // starts over each test) in statics: each test's first gallery tap must pass
        com.luck.picture.lib.config.SelectorProviders.getInstance().destroy();
        java.lang.reflect.Field lastTap = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, -600L);
    }

    @After
    public void stopBackend() throws InterruptedException {
        server.stop();
        // the app's Rx timers (a running patrol's clock) and workers stop with their schedulers, so nothing of
        // this test posts into the next one's setup; answers already on their way land here
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper until the condition holds, the app's clock going on 20 ms a turn (its delayed posts
     * come due) while other threads (network answers) run in real time.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment of that type that the manager holds once it is resumed, waited for. */
    public static <T extends androidx.fragment.app.Fragment> T resumed(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (androidx.fragment.app.Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The activity that `from` started next, created and resumed, after checking its class. */
    public static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
        waitFor(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent that startedIntent (and opened) found last. */
    public static Intent lastStart;

    /**
     * The next intent that started an activity of that type, waited for; other screens started meanwhile (the
     * home screen's reminders) are passed over. `from` is the activity (or the application) that starts it.
     */
    public static Intent startedIntent(android.content.ContextWrapper from, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return lastStart = found[0];
    }

    /** opened, with the controller that drives the activity's life. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> openedUnder(
            android.content.ContextWrapper from, Class<T> type) {
        return Robolectric.buildActivity(type, startedIntent(from, type)).setup();
    }

    /** The next activity of that type started, created and resumed; other screens started meanwhile are passed over. */
    public static <T extends Activity> T opened(android.content.ContextWrapper from, Class<T> type) {
        return openedUnder(from, type).get();
    }

    /** The text of the last toast, plain or with the app's own toast view; "" before any. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return "";
        return toast.getView() != null ? textsOf(toast.getView()).trim() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The intent that Android's launcher starts the app with. */
    public static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Signs in through the login screen and returns the home screen it opens. */
    public MainActivity signIn(String user, String password) {
        com.hm.river.platform.ui.activity.LoginActivity login =
                Robolectric.buildActivity(com.hm.river.platform.ui.activity.LoginActivity.class).setup().get();
        app.ui.binding2.ActivityLoginBinding binding = (app.ui.binding2.ActivityLoginBinding) login.getBinding();
        binding.phoneEdit.setText(user);
        binding.passwordEdit.setText(password);
        binding.loginButton.performClick();
        return startedFrom(login, MainActivity.class);
    }

    /** A GPS fix (or another provider's) handed to Android's location service, as the device's receiver would. */
    public static void feedFix(String provider, double lat, double lng) {
        android.location.Location fix = new android.location.Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
    }

    /** Taps the home screen's account tab; returns it once the signed-in user shows on it. */
    public static app.river.locmap.ui.MineFragment openAccountTab(MainActivity main) {
        main.getBinding().mainBotBar.select(MainActivity.TAB_COUNT - 1);
        app.river.locmap.ui.MineFragment mine = (app.river.locmap.ui.MineFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        waitFor("the user on the account tab", () -> mine.getView() != null && mine.getBinding() != null
                && ((app.ui.binding2.UserInfoBaseBinding) mine.getBinding()).getUser() != null);
        return mine;
    }

    /** Every text the screen shows, one per line, in layout order. */
    public static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
