/*
 * Turns one JSON object string into a TrackLocation. The point is parsed from the same string by
 * TrackPoint.parse. The time, createtime and locatetime strings go through NumberUtil.toLong
 * before they are passed to the setters.
 */
package track.model;

import common.util.JsonHelper;
import common.util.NumberUtil;

public final class TrackLocation {
    public static TrackLocation parse(String responseJson) {
        JsonHelper jsonHelper = JsonHelper.newInstance();
        jsonHelper.load(responseJson);
        // location格式为：116.40435,39.914889
        jsonHelper.getString("location");
        String time = jsonHelper.getString("time");
        String createTime = jsonHelper.getString("createtime");
        String locateTime = jsonHelper.getString("locatetime");
        TrackLocation checkin = new TrackLocation();
        // The whole object is passed on, so TrackPoint reads the location field itself as
        // longitude,latitude.
        checkin.setPoint(TrackPoint.parse(responseJson));
        checkin.setTime(NumberUtil.toLong(time));
        checkin.setCreateTime(NumberUtil.toLong(createTime));
        checkin.setLocateTime(NumberUtil.toLong(locateTime));
        return checkin;
    }

    public final void setLocateTime(long locateTime) {

    }

    @Deprecated
    public final void setTime(long time) {

    }

    @Deprecated
    public final void setCreateTime(long createTime) {

    }

    public final void setPoint(TrackPoint point) {

    }
}
