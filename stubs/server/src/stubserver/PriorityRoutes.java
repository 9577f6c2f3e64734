package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's part for senders' priorities: each sender's latest mail (from the mails
 * of data/priority.json), the priority each user gives a sender (a sender not yet among the user's
 * personal contacts becomes one, on the contact host), and the mails given a sender's priority.
 */
final class PriorityRoutes {
    private final JsonArray mails = StubServer.load("priority.json").getAsJsonObject().getAsJsonArray("mails");
    /** Per user: sender address to priority ("0" high, "1" normal, "2" low). */
    private final Map<String, Map<String, String>> priorities = new HashMap<>();
    /** Per user: mail id to the priority its sender was given. */
    private final Map<String, Map<String, String>> mailPriorities = new HashMap<>();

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
        server.on("POST /api/biz/contact/priority/set", req -> {
            String user = ConfigRoutes.user(req);
            if (user == null) return StubServer.envelope(401, "not logged in", null);
            JsonObject body = req.json();
            String priority = body.get("priority").getAsString();
            List<String> created = new ArrayList<>();
            synchronized (this) {
                Map<String, String> marks = priorities.computeIfAbsent(user, u -> new LinkedHashMap<>());
                for (JsonElement a : body.getAsJsonArray("addresses")) {
                    String email = a.getAsJsonObject().get("email").getAsString();
                    if ("-1".equals(priority)) {
                        marks.remove(email);
                        continue;
                    }
                    marks.put(email, priority);
                    // A sender who is not yet a personal contact of the user becomes one, on the contact host.
                    String id = ContactRoutes.addPersonalContact(user, a.getAsJsonObject().get("name").getAsString(), email);
                    if (id != null) created.add(id);
                }
            }
            JsonObject data = new JsonObject();
            data.add("contactIdList", StubServer.GSON.toJsonTree(created));
            return StubServer.ok(data);
        });
        server.on("POST /api/biz/mail/priority/scan", req -> {
            String user = ConfigRoutes.user(req);
            if (user == null) return StubServer.envelope(401, "not logged in", null);
            JsonObject body = req.json();
            String priority = body.get("priority").getAsString();
            int marked = 0;
            synchronized (this) {
                Map<String, String> mine = mailPriorities.computeIfAbsent(user, u -> new HashMap<>());
                for (JsonElement email : body.getAsJsonArray("emails")) {
                    for (JsonElement m : mails) {
                        if (m.getAsJsonObject().get("from").getAsString().contains(email.getAsString())) {
                            mine.put(m.getAsJsonObject().get("id").getAsString(), priority);
                            marked++;
                        }
                    }
                }
            }
            return StubServer.ok(marked);
        });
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
