package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The mail host's attachments, seeded from data/mail_attachments.json (mail id, part id, name and
 * the file under data/files): GET /mail/attachment and /mail/compose/attachment?mid=&part= answer
 * the bytes to a signed-in session; POST /mail/attachment/save-to-disk answers the attachment as
 * saved, under the name asked for.
 */
final class MailAttachmentRoutes {
    private final Map<String, JsonObject> attachments = new HashMap<>();

    static void register(StubServer server) {
        new MailAttachmentRoutes().on(server);
    }

    private MailAttachmentRoutes() {
        for (JsonElement e : StubServer.load("mail_attachments.json").getAsJsonObject().getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject();
            attachments.put(a.get("mid").getAsString() + "/" + a.get("part").getAsString(), a);
        }
    }

    private void on(StubServer server) {
        server.on("GET /mail/attachment", this::download);
        server.on("GET /mail/compose/attachment", this::download);
        server.on("POST /mail/attachment/save-to-disk", req -> ContactRoutes.signedIn(req, user -> {
            Map<String, String> form = req.form();
            JsonObject a = attachments.get(form.get("mid") + "/" + form.get("part"));
            if (a == null) return StubServer.envelope(404, "No such attachment", null);
            JsonObject saved = a.deepCopy();
            saved.addProperty("name", form.getOrDefault("name", a.get("name").getAsString()));
            return StubServer.ok(saved);
        }));
    }

    private StubServer.Response download(StubServer.Request req) throws Exception {
        if (AccountRoutes.sessionEmail(req) == null) return StubServer.status(401);
        JsonObject a = attachments.get(req.param("mid") + "/" + req.param("part"));
        if (a == null) return StubServer.status(404);
        Path file = StubServer.dataDir().resolve("files").resolve(a.get("file").getAsString());
        return StubServer.bytes(FileRoutes.type(file), Files.readAllBytes(file));
    }
}
