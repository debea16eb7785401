// Stand-in for the app's backend: the in-memory state of the stand-in server (seed data, tokens, SMS codes,
// files, patrols, problems, track points) and the small JSON, time and map helpers its handlers share.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.BackendServer.fail;

final class Store {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long DAY = 86_400_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static final class Token {
        final String username, refresh;
        long expiresAt;

        Token(String username, String refresh, long expiresAt) {
            this.username = username;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }
    }

    record Sms(String code, String purpose, long expiresAt) { }

    record StoredFile(String origiName, String contentType, byte[] bytes) { }

    final JsonObject settings, appMap, region, seatTypes, levels, weather;
    final JsonArray serverConfig, whitelist, categories, appVersions, notices;
    final Map<String, JsonObject> areas, rivers, sections, seats, users, billboards, issues;
    final Map<String, JsonObject> patrols = new LinkedHashMap<>(), solved = new LinkedHashMap<>();
    final List<JsonObject> journals = new ArrayList<>(), feedback = new ArrayList<>(), crashes = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Token> idempotentTokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Set<String>> noticesRead = new HashMap<>();
    final Map<String, List<JsonObject>> tracks = new LinkedHashMap<>();
    long accessTokenSeconds;
    long lastTrid = System.currentTimeMillis() / 1000;

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        appMap = seed.getAsJsonObject("appMap");
        region = seed.getAsJsonObject("region");
        seatTypes = seed.getAsJsonObject("seatTypes");
        levels = seed.getAsJsonObject("levels");
        weather = seed.getAsJsonObject("weather");
        serverConfig = seed.getAsJsonArray("serverConfig");
        whitelist = seed.getAsJsonArray("webviewWhitelist");
        categories = seed.getAsJsonArray("issueCategories");
        appVersions = seed.getAsJsonArray("appVersions");
        notices = seed.getAsJsonArray("notices");
        areas = index(seed, "areas", "code");
        rivers = index(seed, "rivers", "code");
        sections = index(seed, "sections", "code");
        seats = index(seed, "seats", "code");
        users = index(seed, "users", "username");
        billboards = index(seed, "billboards", "id");
        issues = index(seed, "issues", "id");
        accessTokenSeconds = settings.get("accessTokenSeconds").getAsLong();
        users.values().forEach(u -> u.addProperty("pwdChangedAt", daysAgo(u, "pwdChangedDaysAgo")));
        billboards.values().forEach(b -> b.addProperty("editTime", daysAgo(b, "checkedDaysAgo")));
        notices.forEach(n -> n.getAsJsonObject().addProperty("publishTime", daysAgo(n.getAsJsonObject(), "publishedDaysAgo")));
        for (JsonObject is : issues.values()) {
            is.addProperty("discoveryTime", daysAgo(is, "discoveredDaysAgo"));
            if (is.has("solvedDaysAgo")) is.addProperty("solvedTime", daysAgo(is, "solvedDaysAgo"));
        }
        for (JsonElement e : seed.getAsJsonArray("files")) {
            JsonObject f = e.getAsJsonObject();
            files.put(s(f, "path"), new StoredFile(s(f, "origiName"), "application/vnd.android.package-archive",
                    s(f, "text").getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static Map<String, JsonObject> index(JsonObject seed, String name, String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray(name)) m.put(s(e.getAsJsonObject(), key), e.getAsJsonObject());
        return m;
    }

    // ---- tokens and codes ----

    static String randomToken() {
        return UUID.randomUUID().toString();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String sixDigits() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    /** Issues an access token (and a refresh token unless one is given) and answers in the AuthBean shape. */
    JsonObject issueTokens(JsonObject user, String refresh) {
        long now = System.currentTimeMillis();
        String username = s(user, "username");
        if (refresh == null) {
            refresh = randomToken();
            long refreshLife = settings.get("refreshTokenSeconds").getAsLong() * 1000;
            refreshTokens.put(refresh, new Token(username, refresh, now + refreshLife));
        }
        String access = randomToken();
        accessTokens.put(access, new Token(username, refresh, now + accessTokenSeconds * 1000));
        return obj("access_token", access, "clientid", s(settings, "clientId"), "expires_in", (int) accessTokenSeconds,
                "refresh_token", refresh, "scope", "all", "token_type", "bearer", "userid", s(user, "id"));
    }

    String newIdempotentToken(JsonObject user) {
        String t = randomToken().replace("-", "");
        long life = settings.get("idempotentSeconds").getAsLong() * 1000;
        idempotentTokens.put(t, new Token(s(user, "username"), "", System.currentTimeMillis() + life));
        return t;
    }

    /** Takes a one-time token: a missing, unknown, foreign, expired or used one is refused. */
    void useIdempotentToken(String value, JsonObject user) {
        if (value.isEmpty()) throw fail(400, "缺少幂等令牌，请重新提交");
        Token t = idempotentTokens.remove(value);
        if (t == null || !t.username.equals(s(user, "username"))) throw fail(409, "请勿重复提交");
        if (t.expiresAt <= System.currentTimeMillis()) throw fail(409, "幂等令牌已过期，请重新提交");
    }

    /** Generates and keeps a 6-digit code for a phone; it is also printed, as the SMS gateway would send it. */
    String sendSms(String phone, String purpose) {
        String code = sixDigits();
        long life = settings.get("smsCodeSeconds").getAsLong() * 1000;
        sms.put(phone, new Sms(code, purpose, System.currentTimeMillis() + life));
        System.out.println("[backend stand-in] SMS to " + phone + " (" + purpose + "): code " + code);
        return code;
    }

    /** Checks and uses up the code last sent to a phone for the given purpose. */
    void checkSms(String phone, String purpose, String code) {
        Sms sent = sms.get(phone);
        if (sent == null || !sent.purpose().equals(purpose) || code.isEmpty()) throw fail(400, "请先获取验证码");
        if (sent.expiresAt() <= System.currentTimeMillis()) throw fail(400, "验证码已过期，请重新获取");
        if (!sent.code().equals(code)) throw fail(400, "验证码错误");
        sms.remove(phone);
    }

    // ---- look-ups ----

    JsonObject userByMobile(String mobile) {
        return users.values().stream().filter(u -> b(u, "mobileBound") && mobile.equals(s(u, "mobile"))).findFirst().orElse(null);
    }

    List<JsonObject> seatsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        arr(user, "seats").forEach(c -> {
            JsonObject seat = seats.get(c.getAsString());
            if (seat != null) out.add(seat);
        });
        return out;
    }

    /** 420100 covers codes starting 4201, 420000 covers 42..., a street code covers itself. */
    static boolean inArea(String code, String areaCode) {
        if (areaCode == null || areaCode.isEmpty() || areaCode.equals("null")) return true;
        String prefix = areaCode;
        while (prefix.length() > 2 && prefix.endsWith("00")) prefix = prefix.substring(0, prefix.length() - 2);
        return code.startsWith(prefix);
    }

    String areaName(String code) {
        JsonObject a = areas.get(code);
        return a == null ? "" : s(a, "name");
    }

    String areaFullName(String code) {
        JsonObject a = areas.get(code);
        if (a == null) return "";
        return areaFullName(s(a, "pid")) + s(a, "name");
    }

    /** Sections a seat looks after: its own section, or every section of its river inside its area. */
    List<JsonObject> sectionsOf(JsonObject seat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : sections.values()) {
            boolean own = s(seat, "sectionCode").isEmpty()
                    ? s(sec, "riverCode").equals(s(seat, "riverCode")) && inArea(s(sec, "areaCode"), s(seat, "areaCode"))
                    : s(sec, "code").equals(s(seat, "sectionCode"));
            if (own) out.add(sec);
        }
        return out;
    }

    // ---- shapes shared by several handler groups ----

    /** areaCode/areaName/riverCode/riverName/sectionCode/sectionName/basinCode/basinName/waterType of a section. */
    JsonObject place(JsonObject section) {
        JsonObject river = rivers.getOrDefault(s(section, "riverCode"), new JsonObject());
        return obj("areaCode", s(section, "areaCode"), "areaName", areaName(s(section, "areaCode")),
                "riverCode", s(river, "code"), "riverName", s(river, "name"),
                "sectionCode", s(section, "code"), "sectionName", s(section, "name"),
                "basinCode", s(river, "basinCode"), "basinName", s(river, "basinName"), "waterType", i(river, "waterType"));
    }

    JsonObject seatView(JsonObject seat) {
        JsonObject river = rivers.getOrDefault(s(seat, "riverCode"), new JsonObject());
        JsonObject sec = sections.getOrDefault(s(seat, "sectionCode"), new JsonObject());
        return obj("areaCode", s(seat, "areaCode"), "areaName", areaName(s(seat, "areaCode")), "code", s(seat, "code"),
                "level", i(seat, "level"), "name", s(seat, "name"), "riverCode", s(river, "code"), "riverName", s(river, "name"),
                "sectionCode", s(sec, "code"), "sectionName", s(sec, "name"), "type", i(seat, "type"),
                "orgCode", s(seat, "orgCode"), "orgName", s(seat, "orgName"));
    }

    JsonObject userView(JsonObject u) {
        JsonArray seatList = new JsonArray();
        seatsOf(u).forEach(seat -> seatList.add(seatView(seat)));
        return obj("areaCode", s(u, "areaCode"), "areaName", areaName(s(u, "areaCode")), "duty", s(u, "duty"),
                "bindMobile", b(u, "mobileBound") ? 0 : 1, "id", s(u, "id"), "mobile", s(u, "mobile"), "name", s(u, "name"),
                "person", s(u, "person"), "seats", seatList, "updatePwd", b(u, "mustChangePwd"), "username", s(u, "username"),
                "avatar", s(u, "avatar"));
    }

    /** The Chief / Inspector shape of a seat's holder; withOrg adds orgCode/orgName (Inspector). */
    JsonObject person(JsonObject seat, boolean withOrg) {
        JsonObject u = users.getOrDefault(s(seat, "holder"), new JsonObject());
        JsonObject p = obj("duty", s(u, "duty"), "name", s(u, "name"), "displayName", s(u, "name") + "（" + s(seat, "name") + "）",
                "person", s(u, "person"), "seatCode", s(seat, "code"), "seatName", s(seat, "name"), "username", s(u, "username"));
        if (withOrg) {
            p.addProperty("orgCode", s(seat, "orgCode"));
            p.addProperty("orgName", s(seat, "orgName"));
        }
        return p;
    }

    /** The chief (type 1) seat of a section, else a river-wide seat covering it, else an empty object. */
    JsonObject chiefSeatOf(JsonObject section) {
        JsonObject found = null;
        for (JsonObject seat : seats.values()) {
            if (!sectionsOf(seat).contains(section)) continue;
            if (i(seat, "type") == 1) return seat;
            if (found == null && (i(seat, "type") == 99 || i(seat, "type") == 2)) found = seat;
        }
        return found == null ? new JsonObject() : found;
    }

    /** Keeps only {fileTag, fullFilename, origiName, thumbnail} of each file reference. */
    static JsonArray fileRefs(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject f = e.getAsJsonObject();
            out.add(obj("fileTag", s(f, "fileTag"), "fullFilename", s(f, "fullFilename"), "origiName", s(f, "origiName"),
                    "thumbnail", s(f, "thumbnail")));
        }
        return out;
    }

    // ---- time ----

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).format(TIME);
    }

    static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String daysAgo(JsonObject o, String key) {
        return fmt(System.currentTimeMillis() - (long) (d(o, key) * DAY));
    }

    // ---- map maths ----

    static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The point of a polyline ([[lng,lat],...]) nearest to (lat,lng): {metres, lat, lng}. */
    static double[] nearestOnLine(JsonArray line, double lat, double lng) {
        double kx = Math.cos(Math.toRadians(lat));
        double[] best = {Double.MAX_VALUE, 0, 0};
        for (int k = 0; k < line.size(); k++) {
            JsonArray a = line.get(k).getAsJsonArray(), b = line.get(Math.min(k + 1, line.size() - 1)).getAsJsonArray();
            double ax = a.get(0).getAsDouble() * kx, ay = a.get(1).getAsDouble();
            double bx = b.get(0).getAsDouble() * kx, by = b.get(1).getAsDouble();
            double px = lng * kx, len2 = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * (bx - ax) + (lat - ay) * (by - ay)) / len2));
            double qLng = (ax + t * (bx - ax)) / kx, qLat = ay + t * (by - ay);
            double dist = haversine(lat, lng, qLat, qLng);
            if (dist < best[0]) best = new double[]{dist, qLat, qLng};
        }
        return best;
    }

    // ---- JSON helpers ----

    /** obj("k1", v1, "k2", v2, ...): strings, numbers, booleans, JSON elements and collections of them. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], el(kv[k + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return new JsonPrimitive("");
        if (v instanceof JsonElement e) return e;
        if (v instanceof String str) return new JsonPrimitive(str);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean bo) return new JsonPrimitive(bo);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(el(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e instanceof JsonNull) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Set<String> strings(JsonArray a) {
        Set<String> out = new HashSet<>();
        a.forEach(e -> {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
        });
        return out;
    }
}
