// Stand-in for the app's backend: configuration and reference data (server.json, webview whitelist, map
// provider, app versions, notices, areas, rivers, seats and channels), the file service (upload, download),
// the weather and Tianditu reverse-geocoding services, and the static web app under /app/.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Resp;

import static stubs.server.BackendServer.fail;
import static stubs.server.Store.GSON;
import static stubs.server.Store.ZONE;
import static stubs.server.Store.arr;
import static stubs.server.Store.d;
import static stubs.server.Store.i;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

/**
 * Registers the configuration, reference-data, file, weather, geocoding and web-app routes on the
 * BackendServer, and its handlers read and write the shared Store while the server holds its lock.
 */
final class InfoHandlers {

    private static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private InfoHandlers() { }

    record Part(String name, String filename, String contentType, byte[] bytes) { }

    static void register(BackendServer srv) {
        Store st = srv.store;
        srv.raw("GET", "serv-addr/server.json", Access.PUBLIC, r -> {
            JsonArray out = new JsonArray();
            st.serverConfig.forEach(e -> out.add(obj("desc", s(e.getAsJsonObject(), "desc"), "id", s(e.getAsJsonObject(), "id"),
                    "url", List.of(srv.baseUrl() + s(e.getAsJsonObject(), "path")))));
            return Resp.json(out);
        });
        srv.raw("GET", "serv-addr/webview-whitelist.json", Access.PUBLIC, r -> {
            JsonArray out = st.whitelist.deepCopy();
            out.add(srv.baseUrl() + "app/");
            return Resp.json(out);
        });
        srv.raw("GET", "weather_mini", Access.PUBLIC, r -> weather(st, r));
        srv.raw("GET", "geocoder", Access.PUBLIC, r -> geocode(st, r));
        srv.raw("GET", "app", Access.PUBLIC, r -> new Resp(301, "text/plain", new byte[0], Map.of("Location", "/app/")));
        srv.raw("GET", "app/**", Access.PUBLIC, r -> webFile(srv.dir.resolve("web"), r.params.get("rest")));

        srv.api("GET", "uc/uc-server/system/app-map", Access.USER,
                r -> Resp.json(obj("data", s(st.appMap, "mapProvider"), "msgCode", 200)));
        srv.api("GET", "uc/uc-server/sysapprelease/latest", Access.USER, r -> {
            JsonObject latest = null;
            for (JsonElement e : st.appVersions) {
                if (latest == null || i(e.getAsJsonObject(), "versionCode") > i(latest, "versionCode")) latest = e.getAsJsonObject();
            }
            if (latest == null) throw fail(404, "暂无版本信息");
            Store.StoredFile f = st.files.get(s(latest, "file"));
            String fileUrl = GSON.toJson(List.of(obj("url", s(latest, "file"), "size", f == null ? 0 : f.bytes().length)));
            return Resp.json(obj("description", s(latest, "description"), "fileUrl", fileUrl,
                    "forceUpdate", Store.b(latest, "forceUpdate"), "versionCode", i(latest, "versionCode")));
        });
        srv.api("GET", "msg/msg-server/app-notify/fetch", Access.USER, r -> {
            // the newest notice this user has not fetched yet; it counts as read from then on
            var read = st.noticesRead.computeIfAbsent(s(r.user, "username"), k -> new java.util.HashSet<>());
            List<JsonObject> unread = new ArrayList<>();
            st.notices.forEach(n -> {
                if (!read.contains(s(n.getAsJsonObject(), "id"))) unread.add(n.getAsJsonObject());
            });
            unread.sort(Comparator.comparing((JsonObject n) -> s(n, "publishTime")).reversed());
            if (unread.isEmpty()) return Resp.json(obj("data", "", "msgCode", 200));
            read.add(s(unread.get(0), "id"));
            return Resp.json(obj("data", s(unread.get(0), "title"), "msgCode", 200));
        });

        srv.api("GET", "uc/uc-server/sysarea/getChildrenByCode/{areacode}", Access.USER, r -> {
            JsonObject area = st.areas.get(r.params.get("areacode"));
            if (area == null) throw fail(400, "行政区划不存在: " + r.params.get("areacode"));
            JsonArray children = new JsonArray();
            st.areas.values().stream().filter(a -> s(a, "pid").equals(s(area, "code"))).forEach(a -> children.add(
                    obj("code", s(a, "code"), "isSele", false, "fullName", st.areaFullName(s(a, "code")), "name", s(a, "name"))));
            return Resp.json(Store.el(List.of(obj("code", s(area, "code"), "fullName", st.areaFullName(s(area, "code")),
                    "id", s(area, "id"), "name", s(area, "name"), "pid", s(area, "pid"), "children", children))));
        });
        srv.api("GET", "core/core-server/sect/list-area/{areacode}", Access.USER, r -> {
            JsonArray out = new JsonArray();
            // the sections inside the asked area, or those of the district a street or community lies in
            String asked = r.params.get("areacode");
            for (JsonObject sec : st.sections.values()) {
                if (!Store.inArea(s(sec, "areaCode"), asked) && !Store.inArea(asked, s(sec, "areaCode"))) continue;
                JsonObject item = st.place(sec);
                Store.obj("code", s(sec, "code"), "end", obj("title", s(sec, "end")), "governanceGoals", s(sec, "governanceGoals"),
                        "id", s(sec, "id"), "idx", out.size() + 1, "key", out.size() + 1, "lakeArea", d(sec, "lakeArea"),
                        "length", d(sec, "length"), "level", i(sec, "level"), "name", s(sec, "name"), "overview", s(sec, "overview"),
                        "pcode", s(sec, "riverCode"), "problem", s(sec, "problem"), "responsibility", s(sec, "responsibility"),
                        "start", obj("title", s(sec, "start")), "summary", s(sec, "summary"), "waterside", i(sec, "waterside"),
                        "isSele", false).entrySet().forEach(e -> item.add(e.getKey(), e.getValue()));
                out.add(item);
            }
            return Resp.json(out);
        });
        srv.api("POST", "core/core-server/seat/inspect-section-seat", Access.USER, r -> {
            // the sections behind each asked seat code, limited to the caller's own seats
            var asked = Store.strings(arr(r.jsonObject(), "seatCodes"));
            JsonArray out = new JsonArray();
            for (JsonObject seat : st.seatsOf(r.user)) {
                if (!asked.contains(s(seat, "code"))) continue;
                for (JsonObject sec : st.sectionsOf(seat)) {
                    JsonObject ch = st.place(sec);
                    ch.addProperty("seatCode", s(seat, "code"));
                    ch.addProperty("seatName", s(seat, "name"));
                    ch.addProperty("seatType", i(seat, "type"));
                    ch.addProperty("sele", false);
                    out.add(ch);
                }
            }
            return Resp.json(out);
        });
        srv.api("GET", "core/core-server/seat/subordinate-seat/{riverCode}", Access.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject seat : st.seats.values()) {
                if (!s(seat, "riverCode").equals(r.params.get("riverCode"))) continue;
                JsonObject v = st.seatView(seat), u = st.users.getOrDefault(s(seat, "holder"), new JsonObject());
                v.addProperty("chiefSeatCode", s(seat, "supSeat"));
                v.addProperty("description", s(seat, "description"));
                v.addProperty("displayName", s(u, "name") + "（" + s(seat, "name") + "）");
                v.addProperty("duty", s(u, "duty"));
                v.addProperty("idx", out.size() + 1);
                v.addProperty("mobile", s(u, "mobile"));
                v.addProperty("person", s(u, "person"));
                v.addProperty("type", s(seat, "type"));
                v.addProperty("typeText", s(st.seatTypes, s(seat, "type")));
                v.addProperty("username", s(u, "username"));
                v.addProperty("sele", false);
                out.add(v);
            }
            return Resp.json(out);
        });

        srv.api("POST", "file/file-server/file/bucket-river/upload", Access.USER, r -> upload(st, r));
        srv.api("GET", "file/file-server**", Access.USER, r -> download(st, r));
    }

    // ---- weather (weather_mini shape), computed per day from the seeded per-city normals ----

    private static Resp weather(Store st, Req r) {
        String city = "";
        for (String c : r.query.getOrDefault("city", List.of())) if (!c.isBlank()) city = c.trim();
        JsonElement w = st.weather.get(city);
        if (w == null) return Resp.json(obj("desc", "invalid-citykey", "status", 1002));
        LocalDate today = LocalDate.now(ZONE);
        JsonArray forecast = new JsonArray();
        for (int k = 0; k < 5; k++) forecast.add(day(w.getAsJsonObject(), today.plusDays(k), false));
        JsonObject now = day(w.getAsJsonObject(), today, false);
        int wendu = (temp(now, "high") + temp(now, "low")) / 2;
        return Resp.json(obj("data", obj("city", city, "forecast", forecast, "ganmao", s(w.getAsJsonObject(), "ganmao"),
                "wendu", String.valueOf(wendu), "yesterday", day(w.getAsJsonObject(), today.minusDays(1), true)),
                "desc", "OK", "status", 1000));
    }

    private static JsonObject day(JsonObject w, LocalDate d, boolean yesterday) {
        int m = d.getMonthValue() - 1, doy = d.getDayOfYear(), swing = Math.floorMod(doy * 7, 5) - 2;
        int high = arr(w, "highs").get(m).getAsInt() + swing, low = arr(w, "lows").get(m).getAsInt() + swing / 2;
        String type = pick(arr(w, "types"), doy), wind = pick(arr(w, "winds"), doy / 2), force = pick(arr(w, "fengli"), doy / 3);
        String date = d.getDayOfMonth() + "日" + WEEKDAYS[d.getDayOfWeek().getValue() - 1];
        return obj("date", date, yesterday ? "fl" : "fengli", force, yesterday ? "fx" : "fengxiang", wind,
                "high", "高温 " + high + "℃", "low", "低温 " + low + "℃", "type", type);
    }

    private static String pick(JsonArray a, int n) {
        return a.get(Math.floorMod(n, a.size())).getAsString();
    }

    private static int temp(JsonObject day, String key) {
        return Integer.parseInt(s(day, key).replaceAll("[^0-9-]", ""));
    }

    // ---- Tianditu reverse geocoding: names the nearest seeded section, its area and the nearest billboard ----

    private static Resp geocode(Store st, Req r) {
        double lon, lat;
        try {
            JsonObject post = JsonParser.parseString(r.q("postStr")).getAsJsonObject();
            lon = post.get("lon").getAsDouble();
            lat = post.get("lat").getAsDouble();
        } catch (RuntimeException e) {
            return Resp.json(obj("msg", "postStr参数错误", "status", "1"));
        }
        JsonObject reg = st.region;
        if (!"geocode".equals(r.q("type"))) return Resp.json(obj("msg", "type参数错误", "status", "1"));
        if (lon < d(reg, "minLng") || lon > d(reg, "maxLng") || lat < d(reg, "minLat") || lat > d(reg, "maxLat")) {
            return Resp.json(obj("msg", "无结果", "status", "404"));
        }
        JsonObject nearest = null;
        double[] best = {Double.MAX_VALUE, 0, 0};
        for (JsonObject sec : st.sections.values()) {
            double[] hit = Store.nearestOnLine(arr(sec, "points"), lat, lon);
            if (hit[0] < best[0]) {
                best = hit;
                nearest = sec;
            }
        }
        JsonObject poi = null;
        double poiDist = Double.MAX_VALUE;
        for (JsonObject b : st.billboards.values()) {
            double dist = Store.haversine(lat, lon, d(b, "lat"), d(b, "lng"));
            if (dist < poiDist) {
                poiDist = dist;
                poi = b;
            }
        }
        String area = s(nearest, "areaCode"), county = st.areaName(area), secName = s(nearest, "name");
        String position = direction(best[1], best[2], lat, lon), poiPosition = poi == null ? "" : direction(d(poi, "lat"), d(poi, "lng"), lat, lon);
        int dist = (int) Math.round(best[0]);
        String formatted = s(reg, "province") + s(reg, "city") + county + secName + (dist > 50 ? position + dist + "米" : "");
        JsonObject comp = obj("address", secName, "address_distance", dist, "address_position", position,
                "city", s(reg, "city"), "city_code", s(reg, "cityCode"), "county", county, "county_code", "156" + area,
                "nation", s(reg, "nation"), "poi", poi == null ? "" : s(poi, "title"), "poi_distance", poi == null ? 0 : (int) Math.round(poiDist),
                "poi_position", poiPosition, "province", s(reg, "province"), "province_code", s(reg, "provinceCode"),
                "road", secName, "road_distance", dist);
        return Resp.json(obj("msg", "ok", "status", "0",
                "result", obj("addressComponent", comp, "formatted_address", formatted, "location", obj("lon", lon, "lat", lat))));
    }

    /** Where (lat,lng) lies seen from (fromLat,fromLng), in 8 compass words. */
    private static String direction(double fromLat, double fromLng, double lat, double lng) {
        double dx = (lng - fromLng) * Math.cos(Math.toRadians(lat)), dy = lat - fromLat;
        if (Math.abs(dx) < 1e-9 && Math.abs(dy) < 1e-9) return "";
        double bearing = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
        return DIRECTIONS[(int) Math.round(bearing / 45) % 8];
    }

    // ---- files ----

    private static Resp upload(Store st, Req r) throws IOException {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.header("Content-Type"));
        if (!r.header("Content-Type").startsWith("multipart/") || !bm.find()) throw fail(400, "请使用multipart/form-data上传文件");
        Part file = multipart(r.body, bm.group(1)).stream().filter(p -> p.name().equals("file") && p.filename() != null)
                .findFirst().orElseThrow(() -> fail(400, "缺少文件参数 file"));
        if (file.bytes().length == 0) throw fail(400, "文件内容为空");
        String name = file.filename(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        String id = Store.newId(), dir = YearMonth.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMM"));
        String path = dir + "/" + id + (ext.isEmpty() ? "" : "." + ext.toLowerCase());
        String type = URLConnection.guessContentTypeFromName(path);
        st.files.put(path, new Store.StoredFile(name, type != null ? type : file.contentType(), file.bytes()));
        String thumbnail = path;
        BufferedImage img = null;
        try {
            img = ImageIO.read(new ByteArrayInputStream(file.bytes()));
        } catch (IOException | RuntimeException e) {
            // not an image the JDK can read: the file is its own thumbnail
        }
        if (img != null) {
            double scale = Math.min(1.0, 200.0 / Math.max(img.getWidth(), img.getHeight()));
            int w = Math.max(1, (int) (img.getWidth() * scale)), h = Math.max(1, (int) (img.getHeight() * scale));
            BufferedImage small = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = small.createGraphics();
            g.drawImage(img, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(small, "jpg", out);
            thumbnail = dir + "/" + id + "_thumb.jpg";
            st.files.put(thumbnail, new Store.StoredFile("thumb_" + name, "image/jpeg", out.toByteArray()));
        }
        return Resp.json(Store.el(List.of(obj("fileTag", id, "fullFilename", path, "origiName", name, "thumbnail", thumbnail,
                "extension", ext, "size", String.valueOf(file.bytes().length)))));
    }

    /** Serves file-server links: /file/file-server/<path>, /file/file-server/files/<yyyyMM/...>, /file/file-server<path>. */
    private static Resp download(Store st, Req r) {
        String key = r.params.get("rest").replaceFirst("^/+", "");
        if (key.startsWith("files/") && !st.files.containsKey(key)) key = key.substring("files/".length());
        Store.StoredFile f = st.files.get(key);
        if (f == null) throw fail(404, "文件不存在");
        byte[] bytes = f.bytes();
        String disposition = "inline; filename*=UTF-8''" + URLEncoder.encode(f.origiName(), StandardCharsets.UTF_8).replace("+", "%20");
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(r.header("Range"));
        if (range.matches() && bytes.length > 0 && !(range.group(1).isEmpty() && range.group(2).isEmpty())) {
            long from, to;
            if (range.group(1).isEmpty()) {
                from = Math.max(0, bytes.length - Long.parseLong(range.group(2)));
                to = bytes.length - 1;
            } else {
                from = Long.parseLong(range.group(1));
                to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(range.group(2)));
            }
            if (from >= bytes.length || from > to) {
                return new Resp(416, f.contentType(), new byte[0], Map.of("Content-Range", "bytes */" + bytes.length));
            }
            return new Resp(206, f.contentType(), Arrays.copyOfRange(bytes, (int) from, (int) to + 1), Map.of("Accept-Ranges", "bytes",
                    "Content-Range", "bytes " + from + "-" + to + "/" + bytes.length, "Content-Disposition", disposition));
        }
        return new Resp(200, f.contentType(), bytes, Map.of("Accept-Ranges", "bytes", "Content-Disposition", disposition));
    }

    static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher fname = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
            parts.add(new Part(name.find() ? name.group(1) : "", fname.find() ? fname.group(1) : null,
                    type.find() ? type.group(1) : "application/octet-stream",
                    Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    // ---- the web app's static files ----

    private static Resp webFile(Path root, String rest) throws IOException {
        String rel = rest.isEmpty() || rest.endsWith("/") ? rest + "index.html" : rest;
        Path file = root.resolve(rel).normalize();
        if (!file.startsWith(root.normalize()) || !Files.isRegularFile(file)) throw fail(404, "页面不存在: /app/" + rest);
        String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
        if (rel.endsWith(".js")) type = "text/javascript";
        if (rel.endsWith(".css")) type = "text/css";
        if (type == null) type = "application/octet-stream";
        if (type.startsWith("text/")) type += ";charset=UTF-8";
        return new Resp(200, type, Files.readAllBytes(file), Map.of());
    }
}
