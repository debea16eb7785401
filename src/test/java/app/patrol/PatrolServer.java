package app.patrol;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.map.overlay.AppConfig;
import app.map.overlay.AppPrefs;
import d.g.a.b.net.NetworkManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.server.BackendServer;

/**
 * The backend stand-in for the patrol tests: started on a free port with the app's settings
 * pointed at it, a signed-in user, and a patrol started on the server as the patrol screens do.
 */
public final class PatrolServer {
    public final BackendServer server;
    private String token = "";

    public PatrolServer() {
        AndroidKeyStoreProvider.install();
        server = BackendServer.start(0);
    }

    public String api() {
        return server.baseUrl() + "r-api/";
    }

    /** Points the app at the stand-in and keeps the user's access token where the app reads it. */
    public void signIn(String username) throws Exception {
        AppConfig.apiBaseUrl = api();
        AppConfig.apiServerUrl = api();
        AppConfig.trackServerUrl = server.baseUrl();
        Request request = new Request.Builder().url(api() + "oauth/oauth-server/oauth/token")
                .header("Authorization", NetworkManager.credentials)
                .post(new FormBody.Builder().add("grant_type", "password").add("username", username).add("password", "Abc@1234").build())
                .build();
        token = call(request).get("access_token").getAsString();
        AppPrefs.INSTANCE.setToken(token);
        AppPrefs.INSTANCE.setUserInfo(call(authorized(api() + "core/core-server/officials/me").post(RequestBody.create("{}", MediaType.get("application/json"))).build()).toString());
    }

    /** Starts a patrol of the section under the seat, as biz/biz-server/inspect/start; returns its id. */
    public String startPatrol(String seatCode, String sectionCode) throws Exception {
        String idempotent = call(authorized(api() + "uc/uc-server/idempotent/token").build()).get("data").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("sectionCode", sectionCode);
        JsonObject user = new JsonObject();
        user.addProperty("seatCode", seatCode);
        body.add("inspectUser", user);
        Request request = authorized(api() + "biz/biz-server/inspect/start").header("idempotent-token", idempotent)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        return call(request).get("id").getAsString();
    }

    public void stop() {
        server.stop();
    }

    private Request.Builder authorized(String url) {
        return new Request.Builder().url(url).header("Authorization", "Bearer " + token);
    }

    private static JsonObject call(Request request) throws Exception {
        return JsonParser.parseString(callText(request)).getAsJsonObject();
    }

    private static String callText(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new IllegalStateException(request.url() + " " + response.code() + " " + body);
            return body;
        }
    }
}
