/*
 * Shifts a latitude/longitude pair by an offset built from two trigonometric polynomials, and
 * approximately undoes that shift. calcDelta centres the point on (35, 105) and passes the offsets
 * to transformLat and transformLng. It then scales their results into degrees using the radius and
 * eccentricity constants. reverseTransform is built on calcDelta, and points outside the
 * isOutOfChina rectangle pass through unchanged.
 */
package app.system.device;

public class CoordinateTransform {
    public static double PI = 3.14159265358979324;
    public static double EARTH_RADIUS = 6378245.0;
    public static double ECCENTRICITY_SQ = 0.00669342162296594323;
    public static boolean isOutOfChina(double lat, double lng) {
        boolean outOfChina;
        // This is only a rectangle test. It is true when longitude falls outside 72.004..137.8347
        // or latitude outside 0.8293..55.8271; for example, lat 40 with lng 150 gives true.
        outOfChina = lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
        return outOfChina;
    }

    public static double[] calcDelta(double latBD, double lngBD) {
        double latGCJ, lngGCJ, latDelta, lngDelta;

        // Outside the box the input comes back unchanged, so every result is ordered {lat, lng}.
        if (isOutOfChina(latBD, lngBD))
            return new double[]{latBD, lngBD};

        double x = lngBD - 105.0, y = latBD - 35.0;
        latDelta = transformLat(x, y);
        lngDelta = transformLng(x, y);

        double radLat = latBD / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - ECCENTRICITY_SQ * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the latitude offset into degrees by dividing by the meridian radius of curvature
        // a(1-e²)/magic^1.5, where magic is 1 - e²·sin²(lat).
        latDelta = (latDelta * 180.0) / ((EARTH_RADIUS * (1 - ECCENTRICITY_SQ)) / (magic * sqrtMagic) * PI);
        // Turns the longitude offset into degrees by dividing by the parallel radius
        // a/sqrt(magic)·cos(lat). The box test keeps latitude below 55.83, so cos stays well away
        // from zero.
        lngDelta = (lngDelta * 180.0) / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * PI);

        latGCJ = latBD + latDelta;
        lngGCJ = lngBD + lngDelta;

        return new double[]{latGCJ, lngGCJ};
    }

    public static double transformLat(double x, double y) {
        double ret =
            -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLng(double x, double y) {
        double ret =
            300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    // 以偏移量近似反推原坐标
    public static double[] reverseTransform(double latGCJ, double lngGCJ) {
        double[] delta = calcDelta(latGCJ, lngGCJ);
        // Estimates the input as 2q - calcDelta(q). Since calcDelta(p) ≈ p + d, it follows that p
        // ≈ q - d ≈ 2q - calcDelta(q), provided the offset barely changes between p and q. Outside
        // the box calcDelta returns q, so the result is q itself.
        return new double[]{latGCJ * 2 - delta[0], lngGCJ * 2 - delta[1]};
    }
}
