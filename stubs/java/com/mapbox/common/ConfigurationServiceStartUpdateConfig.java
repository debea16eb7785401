// Stand-in for the Mapbox common SDK's com.mapbox.common.ConfigurationServiceStartUpdateConfig (not
// served here): the callback that the project's own ConfigurationServiceStartUpdateConfigNative
// implements.
package com.mapbox.common;

public interface ConfigurationServiceStartUpdateConfig {
    void run(ConfigurationServiceError error);
}
