package app.map.overlay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.keystore.AndroidKeyStoreProvider;

/**
 * The login, patrol and upload jobs keep their tokens and unsent requests in AppPrefs' encrypted
 * store; under Robolectric it opens once the key store stand-in is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    @Test
    public void storedValuesReadBackAndSurviveClear() {
        AndroidKeyStoreProvider.install();
        // the store lives for the whole process: a sign-in of an earlier test class leaves tokens in it
        AppPrefs.INSTANCE.getReadPrefs().edit().clear().commit();
        AppPrefs.INSTANCE.setToken("access-1");
        AppPrefs.INSTANCE.setStopRivers("[{\"inspectionId\":\"7\"}]");
        // clear() empties only the huzhang store; the values above live in huzhang2.
        AppPrefs.INSTANCE.clear();
        assertEquals("access-1", AppPrefs.INSTANCE.getToken());
        assertEquals("[{\"inspectionId\":\"7\"}]", AppPrefs.INSTANCE.getStopRivers());
        assertEquals("", AppPrefs.INSTANCE.getRefreshToken());
    }
}
