package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's part for senders' priorities: each sender's latest mail (from the mails
 * of data/priority.json), a priority given to senders (a sender not yet among the user's personal
 * contacts becomes one, on the contact host), and the count of the mails a sender's priority marks.
 */
final class PriorityRoutes {
    private final JsonArray mails = StubServer.load("priority.json").getAsJsonObject().getAsJsonArray("mails");

    static void register(StubServer server) {
        new PriorityRoutes().on(server);
    }

    private void on(StubServer server) {
        server.on("POST /api/biz/mail/last_by_senders", req -> {
            JsonArray result = new JsonArray();
            for (JsonElement email : StubServer.GSON.fromJson(req.text(), JsonArray.class)) {
                result.add(latestFrom(email.getAsString()));
            }
            return StubServer.ok(result);
        });
        server.on("POST /api/biz/contact/priority/set", req -> ContactRoutes.signedIn(req, user -> {
            JsonObject body = req.json();
            List<String> created = new ArrayList<>();
            // "-1" takes a priority away; any other gives it, and a sender who is not yet a personal
            // contact of the user becomes one, on the contact host.
            if (!"-1".equals(body.get("priority").getAsString())) {
                for (JsonElement a : body.getAsJsonArray("addresses")) {
                    JsonObject address = a.getAsJsonObject();
                    String id = ContactRoutes.addPersonalContact(user, address.get("name").getAsString(), address.get("email").getAsString());
                    if (id != null) created.add(id);
                }
            }
            JsonObject data = new JsonObject();
            data.add("contactIdList", StubServer.GSON.toJsonTree(created));
            return StubServer.ok(data);
        }));
        server.on("POST /api/biz/mail/priority/scan", req -> ContactRoutes.signedIn(req, user -> {
            int marked = 0;
            for (JsonElement email : req.json().getAsJsonArray("emails")) {
                for (JsonElement m : mails) {
                    if (m.getAsJsonObject().get("from").getAsString().contains(email.getAsString())) marked++;
                }
            }
            return StubServer.ok(marked);
        }));
    }

    /** The newest mail whose From holds the address, or null. */
    private JsonElement latestFrom(String email) {
        JsonObject latest = null;
        for (JsonElement m : mails) {
            JsonObject mail = m.getAsJsonObject();
            if (!mail.get("from").getAsString().contains(email)) continue;
            if (latest == null || mail.get("sentDate").getAsString().compareTo(latest.get("sentDate").getAsString()) > 0) latest = mail;
        }
        return latest;
    }
}
