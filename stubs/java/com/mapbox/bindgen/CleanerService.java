// Stand-in for the Mapbox common SDK's com.mapbox.bindgen.CleanerService (not served here): runs a
// clean-up action once its owner has become unreachable, on one shared java.lang.ref.Cleaner.
package com.mapbox.bindgen;

import java.lang.ref.Cleaner;

public final class CleanerService {
    private static final Cleaner CLEANER = Cleaner.create();

    private CleanerService() {
    }

    /** The action must not refer to the owner, or the owner never becomes unreachable. */
    public static void register(Object owner, Runnable cleanup) {
        CLEANER.register(owner, cleanup);
    }
}
