// Stand-in for the Mapbox common SDK's com.mapbox.common.ConfigurationServiceStopUpdateConfig (not
// served here): the callback that the project's own ConfigurationServiceStopUpdateConfigNative
// implements.
package com.mapbox.common;

public interface ConfigurationServiceStopUpdateConfig {
    void run(ConfigurationServiceError error);
}
