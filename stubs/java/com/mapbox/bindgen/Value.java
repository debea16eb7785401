// Stand-in for the Mapbox common SDK's com.mapbox.bindgen.Value (not served here): a JSON-like value
// (null, Boolean, Long, Double, String, List of Value, Map of String to Value) as the project's own
// com.mapbox.common.ServerConfiguration holds it.
package com.mapbox.bindgen;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class Value implements Serializable {
    private final Object contents;

    public Value(Object contents) {
        if (contents != null && !(contents instanceof Boolean || contents instanceof Long || contents instanceof Double
                || contents instanceof String || contents instanceof List || contents instanceof Map)) {
            throw new IllegalArgumentException("a Value cannot hold a " + contents.getClass().getName());
        }
        this.contents = contents;
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Value && Objects.equals(contents, ((Value) o).contents);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contents);
    }

    @Override
    public String toString() {
        return contents instanceof String ? "\"" + contents + "\"" : String.valueOf(contents);
    }
}
