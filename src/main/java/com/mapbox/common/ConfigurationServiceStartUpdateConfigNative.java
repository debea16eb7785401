/*
 * Java wrapper for a native callback object identified by the peer handle; run is implemented
 * natively. The constructor registers a cleaner with CleanerService, and that cleaner frees the
 * native peer once the wrapper is no longer reachable.
 */
package com.mapbox.common;

import com.mapbox.bindgen.CleanerService;

public final class ConfigurationServiceStartUpdateConfigNative implements ConfigurationServiceStartUpdateConfig {

    public long peer;

    public ConfigurationServiceStartUpdateConfigNative(long nativePeer) {
        this.peer = nativePeer;
        CleanerService.register(this, new ConfigurationServiceStartUpdateConfigPeerCleaner(nativePeer));
    }

    @Override
    public native void run(ConfigurationServiceError error);

    public static native void cleanNativePeer(long peer);

    /**
     * Static and holding only the handle, so the cleaner keeps no reference to the wrapper that
     * would stop it being cleaned up.
     */
    public static class ConfigurationServiceStartUpdateConfigPeerCleaner implements Runnable {
        public long peer;

        public ConfigurationServiceStartUpdateConfigPeerCleaner(long peer) {
            this.peer = peer;
        }

        @Override
        public void run() {
            ConfigurationServiceStartUpdateConfigNative.cleanNativePeer(this.peer);
        }
    }
}
