package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push account routes of the replacement server: a device uploads its push UUID, its JPush alias and
 * the accounts it receives pushes for; the server keeps the latest upload per alias.
 */
final class PushRoutes {
    private final Map<String, JsonObject> byAlias = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        PushRoutes routes = new PushRoutes();
        server.on("POST /push/api/account/upload", routes::upload);
        server.on("GET /push/api/account", routes::account);
    }

    private StubServer.Response upload(StubServer.Request request) {
        JsonObject info = request.json();
        if (!info.has("alias") || !info.has("pushUUID") || !info.has("accounts")) {
            return StubServer.envelope(400, "alias, pushUUID and accounts are required", null);
        }
        byAlias.put(info.get("alias").getAsString(), info);
        return StubServer.ok(null);
    }

    /** The stored upload for ?alias=, as the push sender looks it up. */
    private StubServer.Response account(StubServer.Request request) {
        JsonObject info = byAlias.get(String.valueOf(request.param("alias")));
        return info == null ? StubServer.envelope(404, "no such alias", null) : StubServer.ok(info);
    }
}
