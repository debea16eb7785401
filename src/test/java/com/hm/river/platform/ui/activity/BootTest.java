package com.hm.river.platform.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.map.overlay.AppConfig;

/** The launcher screen reads the server list, then opens sign-in, or home once a token is stored. */
@RunWith(RobolectricTestRunner.class)
public class BootTest extends AppTestBase {

    private Activity launch() throws ClassNotFoundException {
        Intent intent = launchIntent();
        assertEquals(BootActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BootActivity.class, intent).setup().get();
    }

    @Test
    public void bootLeadsToSignInThenHomeOnceSignedIn() throws Exception {
        // a closed port of this machine until the server list names the business server
        AppConfig.apiBaseUrl = "http://127.0.0.1:9/r-api/";
        Activity boot = launch();
        startedFrom(boot, LoginActivity.class);
        // server.json named this machine for the business server, and the probe found it answering
        assertEquals(server.baseUrl() + "r-api/", AppConfig.apiBaseUrl);

        signIn("zhangsan", "Abc@1234");
        startedFrom(launch(), MainActivity.class);
    }
}
