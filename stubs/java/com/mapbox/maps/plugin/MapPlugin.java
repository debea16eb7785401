// Stand-in for the Mapbox Maps SDK's plugin contract (the SDK is not served here): the lifecycle
// calls that MapView passes on to each plugin it holds.
package com.mapbox.maps.plugin;

public interface MapPlugin {
    /** The map view has started (MapView.onStart). */
    default void onStart() {
    }

    /** The map view has stopped (MapView.onStop). */
    default void onStop() {
    }

    /** The map view is destroyed: let go of listeners and annotations. */
    default void cleanup() {
    }
}
