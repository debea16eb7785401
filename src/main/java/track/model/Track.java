/*
 * Builds track objects from JSON strings. parseList reads a JSON array in which each element is a
 * JSON object string, and parse reads one such object through JsonHelper. parse turns the object's
 * points string list into TrackPoint values and its start and end entries into TrackLocation
 * values. The constructor keeps only the point count and the point list, and the getters return
 * these two.
 */
package track.model;

import common.util.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Track {
    public static Track parse(String str) {
        JsonHelper jsonHelper = JsonHelper.newInstance();
        jsonHelper.load(str);
        long trid = jsonHelper.getLong("trid");
        int counts = jsonHelper.getInt("counts");
        double distance = jsonHelper.getDouble("distance");
        long time = jsonHelper.getLong("time");
        // Each string in the points list is itself a JSON object that TrackPoint parses on its
        // own.
        ArrayList<TrackPoint> points = TrackPoint.parseList(jsonHelper.getStringList("points"));
        TrackLocation startPoint = TrackLocation.parse(jsonHelper.getString("startPoint"));
        TrackLocation endPoint = TrackLocation.parse(jsonHelper.getString("endPoint"));
        return new Track(counts, trid, distance, time, points, startPoint, endPoint);
    }

    public static List<Track> parseList(String trackTracksJson) {
        try {
            JSONArray jsonArray = new JSONArray(trackTracksJson);
            // An empty array returns a new empty list before any element is read.
            if (jsonArray.length() == 0) {
                return new ArrayList();
            }
            List<Track> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Track track = parse(jsonArray.getString(i));
                if (track != null) {
                    list.add(track);
                }
            }
            return list;
        } catch (JSONException e) {
            return new ArrayList();
        }
    }

    public Track(int counts, long Id, double distance, long time, ArrayList<TrackPoint> points, TrackLocation startPoint, TrackLocation endPoint) {
        this.count = counts;
        this.points = points;
    }

    public int getCount() {
        return this.count;
    }

    public ArrayList<TrackPoint> getPoints() {
        return this.points;
    }

    /**
     * 轨迹点的个数
     */
    public int count;

    /**
     * 轨迹点
     */
    public ArrayList<TrackPoint> points;
}
