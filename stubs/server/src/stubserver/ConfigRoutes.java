package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The replacement server's config part: the versioned client config (code 304 when the app already
 * holds the current version), the new-feature tags, and each user's mail settings (default cc/bcc,
 * the mail shortcut setting, the stranger-mail reminder, the mailbox settings, the auto-reply
 * rules), kept in memory per user and seeded from data/config.json.
 */
final class ConfigRoutes {
    private final JsonObject seed = StubServer.load("config.json").getAsJsonObject();
    /** Per user: the settings that the app has sent, by name. */
    private final Map<String, JsonObject> users = new HashMap<>();

    static void register(StubServer server) {
        new ConfigRoutes().on(server);
    }

    private void on(StubServer server) {
        server.on("GET /api/biz/client/info", req -> {
            JsonObject config = seed.getAsJsonObject("clientConfig");
            String sent = req.param("version");
            if (sent != null && sent.equals(config.get("version").getAsString())) {
                JsonObject unchanged = new JsonObject();
                unchanged.addProperty("code", 304);
                unchanged.addProperty("message", "not modified");
                return StubServer.json(unchanged);
            }
            return StubServer.ok(config);
        });
        server.on("GET /api/biz/client/tag/info", req -> StubServer.ok(seed.get("tags")));
        server.on("GET /api/biz/setting/alert/get", req -> StubServer.ok(setting(req, "strangerAlert")));
        server.on("POST /api/biz/setting/alert/update", req -> {
            JsonObject alert = new JsonObject();
            alert.addProperty("type", Integer.parseInt(req.param("type")));
            alert.addProperty("status", Integer.parseInt(req.param("status")));
            return store(req, "strangerAlert", alert, true);
        });
        server.on("GET /api/biz/setting/cc_bcc/detail", req -> StubServer.ok(setting(req, "ccBcc")));
        server.on("POST /api/biz/setting/cc_bcc/upload", req -> store(req, "ccBcc", req.json(), true));
        server.on("GET /api/biz/setting/shortcut/detail/v2", req -> StubServer.ok(setting(req, "mailSetting")));
        server.on("POST /api/biz/setting/shortcut/upload/v2", req -> store(req, "mailSetting", req.json(), null));
        server.on("GET /api/biz/setting/mailbox/get", req -> StubServer.ok(setting(req, "mailBox")));
        server.on("POST /api/biz/setting/mailbox/update", req -> store(req, "mailBox", req.json(), null));
        server.on("POST /api/biz/setting/rules/list", req -> StubServer.ok(setting(req, "mailRules")));
    }

    /** The signed-in user of a request, from its session cookie. */
    static String user(StubServer.Request req) {
        return AccountRoutes.sessionEmail(req);
    }

    private synchronized JsonElement setting(StubServer.Request req, String name) {
        JsonObject mine = users.get(user(req));
        if (mine != null && mine.has(name)) return mine.get(name);
        return seed.getAsJsonObject("userDefaults").get(name);
    }

    private synchronized StubServer.Response store(StubServer.Request req, String name, JsonElement value, Object answer) {
        String user = user(req);
        if (user == null) return StubServer.envelope(401, "not logged in", null);
        users.computeIfAbsent(user, u -> new JsonObject()).add(name, value);
        return StubServer.ok(answer);
    }
}
