// Stand-in for the Mapbox common SDK's com.mapbox.bindgen.RecordUtils (not served here): how the
// project's own com.mapbox.common records print a field in toString.
package com.mapbox.bindgen;

import java.util.Arrays;

public final class RecordUtils {
    private RecordUtils() {
    }

    public static String fieldToString(Object field) {
        if (field instanceof Object[]) return Arrays.deepToString((Object[]) field);
        return String.valueOf(field);
    }
}
