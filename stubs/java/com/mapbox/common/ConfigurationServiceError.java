// Stand-in for the Mapbox common SDK's com.mapbox.common.ConfigurationServiceError (not served here):
// the error handed to a configuration update callback.
package com.mapbox.common;

import java.io.Serializable;

public final class ConfigurationServiceError implements Serializable {
    public final String message;

    public ConfigurationServiceError(String message) {
        this.message = message;
    }
}
