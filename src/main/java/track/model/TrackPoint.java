package track.model;

import android.text.TextUtils;

import common.util.JsonHelper;
import common.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轨迹点坐标
 * <p>
 * longitude为经度坐标值
 * <p>
 * latitude为纬度坐标值
 */
public final class TrackPoint {
    // 经度坐标值
    public double longitude;
    // 纬度坐标值
    public double latitude;

    /**
     * 解析经度
     *
     * @param location 经纬度中间以","号分割
     * @return 经度
     */
    public static double parseLongitude(String location) {
        // A null or empty location gives 0.0, so a 0.0 result cannot tell a missing value from a
        // real zero coordinate.
        if (TextUtils.isEmpty(location)) {
            return 0.0;
        } else {
            String[] items = location.split(",");
            // Only exactly two parts are accepted. Java's split drops trailing empty strings, so
            // "116.4," gives one part and returns 0.0, as does "1,2,3".
            if (items.length != 2) {
                return 0.0;
            }
            // The first part is longitude, so the expected order is "longitude,latitude", e.g.
            // "116.40435,39.914889" gives 116.40435.
            return NumberUtil.toDouble(items[0]);
        }
    }

    /**
     * 解析纬度
     *
     * @param location 经纬度中间以","号分割
     * @return 纬度
     */
    public static double parseLatitude(String location) {
        if (TextUtils.isEmpty(location)) {
            return 0.0;
        } else {
            String[] items = location.split(",");
            if (items.length != 2) {
                return 0.0;
            }
            // The second part is latitude, e.g. "116.40435,39.914889" gives 39.914889.
            return NumberUtil.toDouble(items[1]);
        }
    }

    /**
     * 解析轨迹点。
     *
     * @param responseJson 轨迹点的json string，包含location、locatetime、accuracy、direction、height、speed、props字段
     * @return TrackPoint
     */
    public static TrackPoint parse(String responseJson) {
        JsonHelper jsonHelper = JsonHelper.newInstance();
        jsonHelper.load(responseJson);
        // location格式为：116.40435,39.914889
        String location = jsonHelper.getString("location");
        // locatetime 为定位时间
        String locatetime = jsonHelper.getString("locatetime");
        // accuracy 精度
        String accuracy = jsonHelper.getString("accuracy");
        // direction 方向
        String direction = jsonHelper.getString("direction");
        // 高度
        String height = jsonHelper.getString("height");
        // speed 映射为 double
        String speed = jsonHelper.getString("speed");
        Map<String, String> props = jsonHelper.getMap("props");

        // Raw strings are passed on unconverted; create does all the number conversion, so parse
        // and create give the same point for the same values.
        return create(location, locatetime, accuracy, direction, height, speed, props);
    }

    /**
     * 根据请求参数，创建轨迹点。
     *
     * @param location    经纬度，中间以","号分割
     * @param locatetime  时间
     * @param accuracy    精度
     * @param direction   方向
     * @param height      高度
     * @param speed       速度
     * @param props       props
     * @return TrackPoint
     */
    public static TrackPoint create(final String location, final String locatetime, final String accuracy,
                                    final String direction, final String height, final String speed,
                                    final Map<String, String> props) {
        TrackPoint trackPoint = new TrackPoint();
        trackPoint.setLocateTime(NumberUtil.toLong(locatetime));
        trackPoint.setAccuracy(NumberUtil.toFloat(accuracy));
        trackPoint.setDirection(NumberUtil.toFloat(direction));
        trackPoint.setHeight(NumberUtil.toDouble(height));
        // The location string is split once for latitude and once for longitude. Both go through
        // the same two-part check, so they fall back to 0.0 together.
        trackPoint.setLatitude(parseLatitude(location));
        trackPoint.setLongitude(parseLongitude(location));
        trackPoint.setSpeed(NumberUtil.toDouble(speed));
        trackPoint.setProps(props);
        return trackPoint;
    }

    /**
     * 解析轨迹点列表。
     *
     * @param trackPoints 轨迹点串
     * @return List&lt;TrackPoint&gt;
     */
    public static ArrayList<TrackPoint> parseList(List<String> trackPoints) {
        // A null or empty input gives a new empty list, never null, so callers can iterate without
        // a null check.
        if (trackPoints == null || trackPoints.size() == 0) {
            return new ArrayList<>();
        }

        ArrayList<TrackPoint> list = new ArrayList<>();
        for (int i = 0; i < trackPoints.size(); i++) {
            // Each string becomes one point in input order with no filtering, so the result has
            // the same size as the input.
            TrackPoint checkin = parse(trackPoints.get(i));
            list.add(checkin);
        }
        return list;
    }

    /**
     * 获取经度
     *
     * @return 经度
     */
    public final double getLongitude() {
        return longitude;
    }

    /**
     * 设置经度
     *
     * @param longitude 经度
     */
    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * 获取纬度
     *
     * @return 纬度
     */
    public final double getLatitude() {
        return latitude;
    }

    /**
     * 设置纬度
     *
     * @param latitude 纬度
     */
    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * 定位时间，值不保存
     *
     * @param locateTime 时间
     */
    public final void setLocateTime(long locateTime) {

    }

    /**
     * 精度，值不保存
     *
     * @param accuracy 精度
     */
    public final void setAccuracy(float accuracy) {

    }

    /**
     * 方向，值不保存
     *
     * @param direction 方向角度
     */
    public final void setDirection(float direction) {

    }

    /**
     * 速度，值不保存
     *
     * @param speed 速度
     */
    public final void setSpeed(double speed) {

    }

    /**
     * 高度，值不保存
     *
     * @param height 高度
     */
    public final void setHeight(double height) {

    }

    /**
     * Props，值不保存
     *
     * @param props Props
     */
    public final void setProps(Map<String, String> props) {

    }
}
