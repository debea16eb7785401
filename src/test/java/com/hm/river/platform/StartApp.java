package com.hm.river.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (README): starts the backend stand-in, launches the app's launcher activity under
 * Robolectric and prints what each screen shows, from the first one to the screen it leads to.
 * Not part of the test run (its name is not a test name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws ClassNotFoundException {
        System.out.println("backend stand-in at " + server.baseUrl());
        Activity screen = open(launchIntent());
        show(screen);
        waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        show(open(next));
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void show(Activity screen) {
        // the screen's posted work (its views' binding) runs before it is read
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
        System.out.print(textsOf(screen.getWindow().getDecorView()));
    }
}
