// Stand-in for the Mapbox common SDK's com.mapbox.bindgen.Value (not served here): the type of the
// data that the project's own com.mapbox.common.ServerConfiguration holds; nothing here creates one.
package com.mapbox.bindgen;

import java.io.Serializable;

public final class Value implements Serializable {
}
