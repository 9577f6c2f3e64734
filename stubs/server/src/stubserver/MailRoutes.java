package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The replacement server's mail store: each user's mailbox (seeded from data/mail.json, kept in
 * memory), the newest page of it for the app's local copy, the search over it by the key, match mode
 * and field the app sends, red flags, and the compose fields of a draft.
 */
final class MailRoutes {
    /** Per user: the mails, newest first. */
    private final Map<String, List<JsonObject>> mailboxes = new HashMap<>();

    static void register(StubServer server) {
        new MailRoutes().on(server);
    }

    private MailRoutes() {
        JsonObject seed = StubServer.load("mail.json").getAsJsonObject().getAsJsonObject("mailboxes");
        for (Map.Entry<String, JsonElement> box : seed.entrySet()) {
            List<JsonObject> mails = new ArrayList<>();
            for (JsonElement m : box.getValue().getAsJsonArray()) mails.add(m.getAsJsonObject());
            mails.sort((a, b) -> StubServer.text(b, "sentDate").compareTo(StubServer.text(a, "sentDate")));
            mailboxes.put(box.getKey(), mails);
        }
    }

    private void on(StubServer server) {
        server.on("GET /api/biz/mail/list", req -> ContactRoutes.signedIn(req, user -> {
            List<JsonObject> box = box(user);
            int start = Integer.parseInt(req.param("start"));
            int limit = Integer.parseInt(req.param("limit"));
            synchronized (this) {
                return StubServer.ok(page(box, start, limit));
            }
        }));
        server.on("POST /api/biz/mail/search", req -> ContactRoutes.signedIn(req, user -> {
            List<JsonObject> box = box(user);
            JsonObject body = req.json();
            String key = body.get("key").getAsString().toLowerCase(Locale.ROOT);
            boolean exact = body.get("exact").getAsBoolean();
            String filter = body.get("filter").getAsString();
            List<JsonObject> found = new ArrayList<>();
            synchronized (this) {
                for (JsonObject m : box) if (matches(m, key, exact, filter)) found.add(m);
                JsonObject result = new JsonObject();
                result.addProperty("total", found.size());
                result.add("mails", page(found, body.get("start").getAsInt(), body.get("limit").getAsInt()));
                return StubServer.ok(result);
            }
        }));
        server.on("POST /api/biz/mail/red_flag", req -> ContactRoutes.signedIn(req, user -> {
            List<JsonObject> box = box(user);
            JsonObject body = req.json();
            boolean flag = body.get("flag").getAsBoolean();
            int marked = 0;
            synchronized (this) {
                for (JsonElement id : body.getAsJsonArray("ids")) {
                    JsonObject m = find(box, id.getAsString());
                    if (m == null) continue;
                    m.addProperty("isRedFlag", flag);
                    marked++;
                }
            }
            return marked == 0 ? StubServer.envelope(404, "no such mail", null) : StubServer.ok(marked);
        }));
        server.on("GET /api/biz/mail/draft", req -> ContactRoutes.signedIn(req, user -> {
            List<JsonObject> box = box(user);
            synchronized (this) {
                JsonObject m = find(box, req.param("id"));
                if (m == null || m.get("fid").getAsInt() != 2) return StubServer.envelope(404, "no such draft", null);
                JsonObject draft = new JsonObject();
                draft.addProperty("id", StubServer.text(m, "id"));
                draft.addProperty("subject", StubServer.text(m, "subject"));
                draft.addProperty("to", StubServer.text(m, "to"));
                draft.addProperty("cc", StubServer.text(m, "cc"));
                draft.addProperty("bcc", StubServer.text(m, "bcc"));
                draft.addProperty("content", m.has("content") ? StubServer.text(m, "content") : StubServer.text(m, "summary"));
                JsonArray attachments = new JsonArray();
                for (String name : names(m)) {
                    JsonObject a = new JsonObject();
                    a.addProperty("name", name);
                    attachments.add(a);
                }
                draft.add("attachments", attachments);
                return StubServer.ok(draft);
            }
        }));
    }

    private List<JsonObject> box(String user) {
        synchronized (this) {
            return mailboxes.computeIfAbsent(user, u -> new ArrayList<>());
        }
    }

    /**
     * Whether the mail answers the search: the key inside the field the filter names; in exact mode
     * the key is an address that must stand in the sender or among the recipients.
     */
    static boolean matches(JsonObject m, String key, boolean exact, String filter) {
        boolean from = exact ? addresses(StubServer.text(m, "from")).contains(key) : has(StubServer.text(m, "from"), key);
        boolean to = exact ? addresses(StubServer.text(m, "to")).contains(key) : has(StubServer.text(m, "to"), key);
        boolean subject = !exact && has(StubServer.text(m, "subject"), key);
        boolean content = !exact && has(StubServer.text(m, "summary"), key);
        boolean attachment = !exact && has(String.join(",", names(m)), key);
        boolean any = from || to || subject || content || attachment;
        switch (filter) {
            case "subject": return subject;
            case "content": return content;
            case "from": return from;
            case "to": return to;
            case "redFlag": return any && m.has("isRedFlag") && m.get("isRedFlag").getAsBoolean();
            case "attachment": return any && !names(m).isEmpty();
            default: return any;
        }
    }

    private static boolean has(String field, String key) {
        return field.toLowerCase(Locale.ROOT).contains(key);
    }

    /** The bare addresses of a header such as "Ann <ann@a.example>, bob@b.example", lower-cased. */
    private static List<String> addresses(String header) {
        List<String> list = new ArrayList<>();
        for (String part : header.split("[,;]")) {
            String p = part.trim();
            int open = p.lastIndexOf('<');
            if (open >= 0 && p.endsWith(">")) p = p.substring(open + 1, p.length() - 1).trim();
            if (p.contains("@")) list.add(p.toLowerCase(Locale.ROOT));
        }
        return list;
    }

    private static List<String> names(JsonObject m) {
        List<String> names = new ArrayList<>();
        if (m.has("attachments")) for (JsonElement a : m.getAsJsonArray("attachments")) names.add(a.getAsString());
        return names;
    }

    private static JsonArray page(List<JsonObject> mails, int start, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(start, 0); i < mails.size() && page.size() < limit; i++) page.add(mails.get(i).deepCopy());
        return page;
    }

    private static JsonObject find(List<JsonObject> box, String id) {
        for (JsonObject m : box) if (StubServer.text(m, "id").equals(id)) return m;
        return null;
    }
}
