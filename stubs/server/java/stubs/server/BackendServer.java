// Stand-in for the app's backend (business, auth, file, config, weather, geocoding and track services):
// a small HTTP server on this machine, with its state in memory, loaded afresh from seed.json at each start.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stubs.server.Store.obj;

/**
 * Routes each request on an HttpServer bound to the loopback address through a list of path
 * patterns that the four register calls fill, then checks a Bearer header or access_token query
 * token and, on idempotent routes, a one-time token, and runs the handler while holding the lock
 * on the shared Store; the public methods let tests start and stop it, change its state and read
 * deep copies of it.
 */
public final class BackendServer {

    /** Who may call a route: anyone, a logged-in user, or a logged-in user with a one-time idempotent token. */
    enum Access { PUBLIC, USER, IDEMPOTENT }

    interface Handler { Resp handle(Req r) throws Exception; }

    record Route(String method, String pattern, Access access, Handler handler) {
        boolean matches(String path, Map<String, String> params) {
            if (pattern.endsWith("**")) {
                String prefix = pattern.substring(0, pattern.length() - 2);
                if (!path.startsWith(prefix)) return false;
                params.put("rest", path.substring(prefix.length()));
                return true;
            }
            String[] want = pattern.split("/", -1), got = path.split("/", -1);
            if (want.length != got.length) return false;
            for (int k = 0; k < want.length; k++) {
                if (want[k].startsWith("{")) {
                    if (got[k].isEmpty()) return false;
                    params.put(want[k].substring(1, want[k].length() - 1), got[k]);
                } else if (!want[k].equals(got[k])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** A failed call: its HTTP status and the error body the app parses. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** The usual error body, read by the app as {msg,msgCode,field,filedName}. */
    static ApiError fail(int status, String msg) {
        return new ApiError(status, obj("msg", msg, "msgCode", status, "field", "", "filedName", ""));
    }

    static final class Req {
        final String method, path;
        final Map<String, List<String>> query;
        final com.sun.net.httpserver.Headers headers;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        JsonObject user;
        String token;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            query = parseForm(ex.getRequestURI().getRawQuery());
            headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        /** The first value of a query parameter, or "". */
        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            try {
                return JsonParser.parseString(text());
            } catch (RuntimeException e) {
                throw fail(400, "请求体不是有效的JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw fail(400, "请求体应为JSON对象");
            return e.getAsJsonObject();
        }

        JsonArray jsonArray() {
            JsonElement e = json();
            if (!e.isJsonArray()) throw fail(400, "请求体应为JSON数组");
            return e.getAsJsonArray();
        }

        /** Fields of an application/x-www-form-urlencoded body. */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>();
            parseForm(text()).forEach((k, v) -> out.put(k, v.get(0)));
            return out;
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    record Resp(int status, String contentType, byte[] body, Map<String, String> headers) {
        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json;charset=UTF-8",
                    Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Resp json(JsonElement e) {
            return json(200, e);
        }

        static Resp text(String s) {
            return new Resp(200, "text/plain;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Path dir;

    private BackendServer(int port, Path dir) throws IOException {
        this.dir = dir;
        this.store = new Store(dir.resolve("seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountHandlers.register(this);
        InfoHandlers.register(this);
        PatrolHandlers.register(this);
        TrackHandlers.register(this);
    }

    /** Starts on the given port (0 = any free port), reading seed.json and web/ from -Dstubs.server.dir (default stubs/server). */
    public static BackendServer start(int port) {
        return start(port, Path.of(System.getProperty("stubs.server.dir", "stubs/server")));
    }

    public static BackendServer start(int port, Path dir) {
        try {
            BackendServer s = new BackendServer(port, dir);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.baseUrl() + "  (app base " + s.baseUrl() + "r-api/)");
    }

    /** An app endpoint, served under /r-api/. */
    void api(String method, String path, Access access, Handler h) {
        routes.add(new Route(method, "r-api/" + path, access, h));
    }

    /** A path outside the app's base (config files, third-party stand-ins, track service, web app). */
    void raw(String method, String path, Access access, Handler h) {
        routes.add(new Route(method, path, access, h));
    }

    private void serve(HttpExchange ex) {
        Resp resp;
        try {
            resp = dispatch(new Req(ex));
        } catch (ApiError e) {
            resp = Resp.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, fail(500, "服务器内部错误: " + e.getMessage()).body);
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", resp.contentType());
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            resp.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean noBody = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            if (noBody) ex.getResponseHeaders().set("Content-Length", String.valueOf(resp.body().length));
            ex.sendResponseHeaders(resp.status(), noBody ? -1 : resp.body().length);
            if (!noBody) ex.getResponseBody().write(resp.body());
        } catch (IOException e) {
            // the client went away; nothing to answer
        }
    }

    private Resp dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = new HashMap<>();
            if (!route.matches(r.path, params)) continue;
            pathKnown = true;
            if (!route.method().equals(r.method) && !(r.method.equals("HEAD") && route.method().equals("GET"))) continue;
            r.params.putAll(params);
            synchronized (store) {
                if (route.access() != Access.PUBLIC) authenticate(r);
                if (route.access() == Access.IDEMPOTENT) store.useIdempotentToken(r.header("idempotent-token"), r.user);
                return route.handler().handle(r);
            }
        }
        throw pathKnown ? fail(405, "不支持的请求方法 " + r.method) : fail(404, "接口不存在: /" + r.path);
    }

    /** Bearer header, or ?access_token= as file and image links carry it. */
    private void authenticate(Req r) {
        String auth = r.header("Authorization");
        String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : r.q("access_token");
        Store.Token t = store.accessTokens.get(token);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) {
            JsonObject body = obj("error", "invalid_token",
                    "msg", t == null ? "未登录或令牌无效" : "登录已过期，请重新登录", "msgCode", 401, "field", "", "filedName", "");
            throw new ApiError(401, body);
        }
        r.token = token;
        r.user = store.users.get(t.username);
    }

    // ---- read-only views for tests (deep copies) ----

    /** The last SMS code sent to a phone number (forget-password or bind-phone), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(phone);
            return sms == null ? null : sms.code();
        }
    }

    /** Makes every access token issued so far expired (refresh tokens stay valid). */
    public void expireAccessTokens() {
        synchronized (store) {
            store.accessTokens.values().forEach(t -> t.expiresAt = 0);
        }
    }

    /** The map provider that the app-map answer names ("mapbox" or "amap"). */
    public void setMapProvider(String provider) {
        synchronized (store) {
            store.appMap.addProperty("mapProvider", provider);
        }
    }

    /** All patrols (inspections), each with status "1" running or "2" finished, mileage, weather, journals... */
    public JsonArray patrols() {
        return copy(store.patrols.values());
    }

    /** Journal (log) entries of one patrol. */
    public JsonArray journals(String inspectionId) {
        synchronized (store) {
            return copy(store.journals.stream().filter(j -> inspectionId.equals(Store.s(j, "inspectionId"))).toList());
        }
    }

    /** All problems (issues), with status 5/10 open, 15 solved. */
    public JsonArray issues() {
        return copy(store.issues.values());
    }

    /** Problem-resolution records (issue-solved). */
    public JsonArray solvedRecords() {
        return copy(store.solved.values());
    }

    public JsonObject billboard(String id) {
        synchronized (store) {
            JsonObject b = store.billboards.get(id);
            return b == null ? null : b.deepCopy();
        }
    }

    public JsonArray feedback() {
        return copy(store.feedback);
    }

    public JsonArray crashReports() {
        return copy(store.crashes);
    }

    /** Stored track points of one track id, in time order. */
    public JsonArray trackPoints(long trid) {
        synchronized (store) {
            List<JsonObject> all = new ArrayList<>();
            store.tracks.forEach((k, v) -> {
                if (k.endsWith("/" + trid)) all.addAll(v);
            });
            return copy(all);
        }
    }

    /** The terminal (tid) whose track holds that track id, or -1. */
    public long trackTerminal(long trid) {
        synchronized (store) {
            for (String key : store.tracks.keySet()) {
                if (key.endsWith("/" + trid)) return Long.parseLong(key.split("/")[1]);
            }
            return -1L;
        }
    }

    /** Bytes of an uploaded or seeded file, by its fullFilename, or null. */
    public byte[] fileBytes(String fullFilename) {
        synchronized (store) {
            Store.StoredFile f = store.files.get(fullFilename);
            return f == null ? null : f.bytes().clone();
        }
    }

    private JsonArray copy(java.util.Collection<JsonObject> items) {
        synchronized (store) {
            JsonArray a = new JsonArray();
            items.forEach(i -> a.add(i.deepCopy()));
            return a;
        }
    }
}
