/*
 * Java side of a native callback, addressed by the peer handle, whose run method is native.
 * Construction registers a cleaner so the native peer is released after this wrapper becomes
 * unreachable.
 */
package com.mapbox.common;

import com.mapbox.bindgen.CleanerService;

public final class ConfigurationServiceStopUpdateConfigNative implements ConfigurationServiceStopUpdateConfig {

    public long peer;

    public ConfigurationServiceStopUpdateConfigNative(long nativePeer) {
        this.peer = nativePeer;
        CleanerService.register(this, new ConfigurationServiceStopUpdateConfigPeerCleaner(nativePeer));
    }

    @Override
    public native void run(ConfigurationServiceError error);

    public static native void cleanNativePeer(long peer);

    /**
     * Captures only the handle, never the wrapper, because a reference back to the wrapper would
     * keep it reachable and the cleanup would never run.
     */
    public static class ConfigurationServiceStopUpdateConfigPeerCleaner implements Runnable {
        public long peer;

        public ConfigurationServiceStopUpdateConfigPeerCleaner(long peer) {
            this.peer = peer;
        }

        @Override
        public void run() {
            ConfigurationServiceStopUpdateConfigNative.cleanNativePeer(this.peer);
        }
    }
}
