package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The feedback server and the object store (NOS) that the app's uploads go to. A signed-in user
 * gets an upload token for one object name; the store takes that object's bytes with that token
 * only. The feedback that a user sends is kept when each file it names was uploaded; one that
 * carries the id of an open log recall (data/feedback.json: the users whose logs support asked
 * for, which the log config tells the app) closes it. GET /api/admin/feedback gives back all kept
 * feedback, GET /nos/upload the bytes of an object.
 */
final class FeedbackRoutes {
    private final String bucket;
    /** Upload token to the "bucket/object" it allows. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    /** User to the id of the log recall that is open for the user. */
    private final Map<String, String> recalls = new HashMap<>();
    private final JsonArray feedback = new JsonArray();

    private FeedbackRoutes() {
        JsonObject seed = StubServer.load("feedback.json").getAsJsonObject();
        bucket = seed.get("bucket").getAsString();
        for (JsonElement recall : seed.getAsJsonArray("recalls")) {
            JsonObject r = recall.getAsJsonObject();
            recalls.put(r.get("email").getAsString(), r.get("recallId").getAsString());
        }
    }

    static void register(StubServer server) {
        new FeedbackRoutes().on(server);
    }

    private void on(StubServer server) {
        server.on("GET /api/admin/upload/token", req -> ContactRoutes.signedIn(req, user -> token(req)));
        server.on("POST /nos/upload", this::upload);
        server.on("GET /nos/upload", req -> {
            byte[] data;
            synchronized (this) {
                data = objects.get(req.param("bucket") + "/" + req.param("object"));
            }
            return data == null ? StubServer.status(404) : StubServer.bytes("application/octet-stream", data);
        });
        server.on("GET /api/admin/log/config", req -> {
            JsonObject config = new JsonObject();
            synchronized (this) {
                String recallId = recalls.get(AccountRoutes.sessionEmail(req));
                if (recallId != null) config.addProperty("recallId", recallId);
            }
            return StubServer.ok(config);
        });
        server.on("POST /api/admin/feedback", req -> ContactRoutes.signedIn(req, user -> feedback(user, req)));
        server.on("GET /api/admin/feedback", req -> {
            synchronized (this) {
                return StubServer.json(feedback.deepCopy());
            }
        });
    }

    private synchronized StubServer.Response token(StubServer.Request req) {
        String name = req.param("fileName");
        if (name == null || name.isEmpty()) return StubServer.envelope(400, "fileName is required", null);
        String token = UUID.randomUUID().toString();
        tokens.put(token, bucket + "/" + name);
        JsonObject answer = new JsonObject();
        answer.addProperty("bucketName", bucket);
        answer.addProperty("objectName", name);
        answer.addProperty("token", token);
        return StubServer.ok(answer);
    }

    private synchronized StubServer.Response upload(StubServer.Request req) {
        String key = req.param("bucket") + "/" + req.param("object");
        if (!key.equals(tokens.get(String.valueOf(req.header("x-nos-token"))))) return StubServer.status(403);
        objects.put(key, req.body);
        String requestId = UUID.randomUUID().toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("requestId", requestId);
        answer.addProperty("size", req.body.length);
        return StubServer.json(answer).header("x-nos-request-id", requestId);
    }

    private synchronized StubServer.Response feedback(String user, StubServer.Request req) {
        JsonObject body = req.json();
        for (JsonElement file : body.getAsJsonArray("files")) {
            String name = file.getAsJsonObject().get("name").getAsString();
            if (!objects.containsKey(bucket + "/" + name)) return StubServer.envelope(400, "not uploaded: " + name, null);
        }
        JsonElement recallId = body.get("recallId");
        if (recallId != null && !recallId.isJsonNull() && recallId.getAsString().equals(recalls.get(user))) {
            recalls.remove(user);
        }
        feedback.add(body);
        return StubServer.ok(null);
    }
}
