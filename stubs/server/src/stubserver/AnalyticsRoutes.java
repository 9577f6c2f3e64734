package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The analytics collection server (Oxpecker / Hubble): it takes the uploads of tracked events and
 * keeps them, newest last; GET gives back all that it keeps.
 */
final class AnalyticsRoutes {
    private static final JsonArray UPLOADS = new JsonArray();

    private AnalyticsRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST /oxpecker/track", req -> {
            JsonObject upload = req.json();
            if (!upload.has("appKey") || upload.get("appKey").getAsString().isEmpty() || !upload.has("events")) {
                return StubServer.status(400);
            }
            synchronized (UPLOADS) {
                UPLOADS.add(upload);
            }
            return StubServer.ok(null);
        });
        server.on("GET /oxpecker/track", req -> {
            synchronized (UPLOADS) {
                return StubServer.json(UPLOADS.deepCopy());
            }
        });
    }
}
