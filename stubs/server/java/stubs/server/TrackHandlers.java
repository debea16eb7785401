// Stand-in for the app's backend: the track service behind the AMap track stand-ins. Terminals are made and
// found by name per service (terminal/add, terminal/list); points are stored per
// service/terminal/track and searched back in the {"errcode","errmsg","data":{"counts","tracks":[...]}} shape
// that the app's parsers in track/** read, with distance and time computed from the stored points.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Resp;

import static stubs.server.Store.d;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class TrackHandlers {

    static final int OK = 10000, INVALID_PARAMS = 20000, TERMINAL_EXISTS = 20009;

    private TrackHandlers() { }

    static void register(BackendServer srv) {
        Store st = srv.store;
        // name -> tid, per service ("sid/name"), for this server only
        Map<String, Long> terminals = new LinkedHashMap<>();
        srv.raw("POST", "track/terminal/add", Access.PUBLIC, r -> addTerminal(terminals, r));
        srv.raw("GET", "track/terminal/list", Access.PUBLIC, r -> listTerminals(terminals, r));
        srv.raw("POST", "track/points", Access.PUBLIC, r -> addPoints(st, r));
        srv.raw("GET", "track/terminal/trsearch", Access.PUBLIC, r -> search(st, r));
    }

    private static Resp error(String detail) {
        return Resp.json(obj("errcode", INVALID_PARAMS, "errmsg", "INVALID_PARAMS", "errdetail", detail));
    }

    private static long id(String v) {
        try {
            return v.isBlank() ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** {sid, name}: a new terminal of the service, {data:{tid, name, sid}}; a taken name is refused. */
    private static synchronized Resp addTerminal(Map<String, Long> terminals, Req r) {
        JsonObject req = r.jsonObject();
        long sid = id(s(req, "sid"));
        String name = s(req, "name").trim();
        if (sid <= 0 || name.isEmpty()) return error("sid and name are required");
        if (terminals.containsKey(sid + "/" + name)) {
            return Resp.json(obj("errcode", TERMINAL_EXISTS, "errmsg", "EXISTING_ELEMENT", "errdetail", "terminal name exists: " + name));
        }
        long tid = 100_000L + terminals.size() + 1;
        terminals.put(sid + "/" + name, tid);
        return Resp.json(obj("errcode", OK, "errmsg", "OK", "data", obj("tid", tid, "name", name, "sid", sid)));
    }

    /** sid and name: {data:{count, results:[{tid, name}]}}, empty when the service has no such terminal. */
    private static synchronized Resp listTerminals(Map<String, Long> terminals, Req r) {
        long sid = id(r.q("sid"));
        String name = r.q("name").trim();
        if (sid <= 0 || name.isEmpty()) return error("sid and name are required");
        JsonArray results = new JsonArray();
        Long tid = terminals.get(sid + "/" + name);
        if (tid != null) results.add(obj("tid", tid, "name", name));
        return Resp.json(obj("errcode", OK, "errmsg", "OK", "data", obj("count", results.size(), "results", results)));
    }

    /** {sid, tid, trid, points:[{location:"lng,lat", locatetime, accuracy, direction, height, speed}]} */
    private static Resp addPoints(Store st, Req r) {
        JsonObject req = r.jsonObject();
        long sid = id(s(req, "sid")), tid = id(s(req, "tid")), trid = id(s(req, "trid"));
        if (sid <= 0 || tid <= 0 || trid <= 0) return error("sid, tid and trid must be positive numbers");
        JsonArray in = Store.arr(req, "points");
        if (in.isEmpty()) return error("points is empty");
        List<JsonObject> accepted = new ArrayList<>();
        for (int k = 0; k < in.size(); k++) {
            JsonObject p = in.get(k).isJsonObject() ? in.get(k).getAsJsonObject() : new JsonObject();
            String[] ll = s(p, "location").split(",");
            double lng, lat;
            try {
                lng = Double.parseDouble(ll[0].trim());
                lat = Double.parseDouble(ll[1].trim());
            } catch (RuntimeException e) {
                return error("points[" + k + "].location must be \"lng,lat\"");
            }
            if (ll.length != 2 || Math.abs(lat) > 90 || Math.abs(lng) > 180) return error("points[" + k + "].location out of range");
            if (d(p, "locatetime") <= 0) return error("points[" + k + "].locatetime must be a time in milliseconds");
            accepted.add(obj("location", String.format("%.6f,%.6f", lng, lat), "locatetime", (long) d(p, "locatetime"),
                    "accuracy", d(p, "accuracy"), "direction", d(p, "direction"), "height", d(p, "height"), "speed", d(p, "speed"),
                    "createtime", System.currentTimeMillis()));
        }
        List<JsonObject> track = st.tracks.computeIfAbsent(sid + "/" + tid + "/" + trid, k -> new ArrayList<>());
        track.addAll(accepted);
        track.sort(Comparator.comparingLong(p -> (long) d(p, "locatetime")));
        return Resp.json(obj("errcode", OK, "errmsg", "OK", "data", obj("accepted", accepted.size(), "counts", track.size())));
    }

    /** sid, tid required; trid, starttime, endtime (ms), page (from 1), pagesize optional. */
    private static Resp search(Store st, Req r) {
        long sid = id(r.q("sid")), tid = id(r.q("tid")), trid = id(r.q("trid"));
        long start = id(r.q("starttime")), end = id(r.q("endtime")), page = id(r.q("page")), size = id(r.q("pagesize"));
        if (sid <= 0 || tid <= 0 || trid < 0 || start < 0 || end < 0 || page < 0 || size < 0) return error("sid and tid are required numbers");
        if (end > 0 && start > end) return error("starttime is after endtime");
        page = Math.max(1, page);
        size = size == 0 ? 20 : Math.min(size, 999);
        JsonArray tracks = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : st.tracks.entrySet()) {
            String[] key = e.getKey().split("/");
            if (Long.parseLong(key[0]) != sid || Long.parseLong(key[1]) != tid || (trid > 0 && Long.parseLong(key[2]) != trid)) continue;
            List<JsonObject> pts = new ArrayList<>();
            for (JsonObject p : e.getValue()) {
                long t = (long) d(p, "locatetime");
                if ((start == 0 || t >= start) && (end == 0 || t <= end)) pts.add(p);
            }
            if (pts.isEmpty()) continue;
            double distance = 0;
            for (int k = 1; k < pts.size(); k++) {
                double[] a = latLng(pts.get(k - 1)), b = latLng(pts.get(k));
                distance += Store.haversine(a[0], a[1], b[0], b[1]);
            }
            JsonArray pagePoints = new JsonArray();
            pts.stream().skip((page - 1) * size).limit(size).forEach(p -> pagePoints.add(point(p)));
            JsonObject first = point(pts.get(0)), last = point(pts.get(pts.size() - 1));
            for (JsonObject edge : List.of(first, last)) {
                edge.add("time", edge.get("locatetime"));
                edge.add("createtime", edge.get("locatetime"));
            }
            long time = (long) d(last, "locatetime") - (long) d(first, "locatetime");
            tracks.add(obj("trid", Long.parseLong(key[2]), "counts", pts.size(), "distance", Math.round(distance * 10) / 10.0,
                    "time", time, "points", pagePoints, "startPoint", first, "endPoint", last));
        }
        return Resp.json(obj("errcode", OK, "errmsg", "OK", "errdetail", "", "data", obj("counts", tracks.size(), "tracks", tracks)));
    }

    private static double[] latLng(JsonObject p) {
        String[] ll = s(p, "location").split(",");
        return new double[]{Double.parseDouble(ll[1]), Double.parseDouble(ll[0])};
    }

    private static JsonObject point(JsonObject stored) {
        JsonObject p = new JsonObject();
        for (String k : List.of("location", "locatetime", "accuracy", "direction", "height", "speed")) p.add(k, stored.get(k));
        p.add("props", new JsonObject());
        return p;
    }
}
