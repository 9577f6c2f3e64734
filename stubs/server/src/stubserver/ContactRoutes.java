package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The replacement server's contact host, seeded from data/contacts.json: the organisations'
 * members, each user's personal contacts and the teams (group chats). A sync hands out what
 * changed after a given time, and the ids of personal contacts deleted since then; personal
 * contacts can be deleted (marking a sender's priority makes one), and a user can create a team,
 * which starts with the user alone.
 */
final class ContactRoutes {
    private final JsonObject seed = StubServer.load("contacts.json").getAsJsonObject();
    /** Each account's organisation, from data/accounts.json. */
    private final Map<String, String> orgs = new HashMap<>();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> personal = new HashMap<>();
    /** Per user: deleted personal contact id to the time of the deletion. */
    private final Map<String, Map<String, Long>> deleted = new HashMap<>();
    private final List<JsonObject> teams = new ArrayList<>();

    private static ContactRoutes current;

    static void register(StubServer server) {
        current = new ContactRoutes();
        current.on(server);
    }

    /**
     * Makes the address a personal contact of the user, as marking a sender's priority does; the new
     * contact's id, or null if the user already has a personal contact with that address.
     */
    static synchronized String addPersonalContact(String user, String name, String email) {
        Map<String, JsonObject> mine = current.personalOf(user);
        for (JsonObject c : mine.values()) {
            if (c.getAsJsonArray("emails").contains(new JsonPrimitive(email))) return null;
        }
        JsonObject contact = new JsonObject();
        String id = "p-" + UUID.randomUUID().toString().substring(0, 8);
        contact.addProperty("id", id);
        contact.addProperty("name", name);
        contact.addProperty("pinyinName", name.toLowerCase(Locale.ROOT));
        contact.addProperty("avatar", "");
        JsonArray emails = new JsonArray();
        emails.add(email);
        contact.add("emails", emails);
        mine.put(id, stamped(contact, true, System.currentTimeMillis()));
        return id;
    }

    private ContactRoutes() {
        long now = System.currentTimeMillis();
        for (JsonElement e : StubServer.load("accounts.json").getAsJsonObject().getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            orgs.put(acc.get("email").getAsString(), acc.get("orgName").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject c = stamped(e.getAsJsonObject(), false, now);
            members.put(c.get("id").getAsString(), c);
        }
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("personal").entrySet()) {
            Map<String, JsonObject> mine = new LinkedHashMap<>();
            for (JsonElement e : user.getValue().getAsJsonArray()) {
                JsonObject c = stamped(e.getAsJsonObject(), true, now);
                mine.put(c.get("id").getAsString(), c);
            }
            personal.put(user.getKey(), mine);
        }
        for (JsonElement e : seed.getAsJsonArray("teams")) teams.add(e.getAsJsonObject().deepCopy());
    }

    private static JsonObject stamped(JsonObject contact, boolean isPersonal, long time) {
        JsonObject c = contact.deepCopy();
        c.addProperty("personal", isPersonal);
        c.addProperty("updateTime", time);
        return c;
    }

    private void on(StubServer server) {
        server.on("GET /api/biz/contact/sync", req -> signedIn(req, user -> sync(user, Long.parseLong(param(req, "since", "0")))));
        server.on("GET /api/biz/contact/personal/list", req -> signedIn(req, user -> StubServer.ok(contacts(personalOf(user).values(), -1))));
        server.on("POST /api/biz/contact/personal/delete", req -> signedIn(req, user -> deletePersonal(user, param(req, "ids", ""))));
        server.on("GET /api/biz/contact/team/list", req -> signedIn(req, user -> StubServer.ok(teamsOf(user))));
        server.on("POST /api/biz/contact/team/create", req -> signedIn(req, this::createTeam));
    }

    interface UserHandler {
        StubServer.Response handle(String user) throws Exception;
    }

    /** Runs the handler for the session's user; without one the answer is code 401. */
    static synchronized StubServer.Response signedIn(StubServer.Request req, UserHandler handler) throws Exception {
        String user = AccountRoutes.sessionEmail(req);
        return user == null ? StubServer.envelope(401, "not logged in", null) : handler.handle(user);
    }

    static String param(StubServer.Request req, String name, String fallback) {
        String value = req.param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    private Map<String, JsonObject> personalOf(String user) {
        return personal.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private StubServer.Response sync(String user, long since) {
        String org = orgs.get(user);
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject c : members.values()) {
            if (c.get("org").getAsString().equals(org)) changed.add(c);
        }
        changed.addAll(personalOf(user).values());
        JsonArray gone = new JsonArray();
        deleted.getOrDefault(user, Map.of()).forEach((id, time) -> {
            if (time > since) gone.add(id);
        });
        JsonObject result = new JsonObject();
        result.add("contacts", contacts(changed, since));
        result.add("deletedIds", gone);
        result.addProperty("syncTime", System.currentTimeMillis());
        return StubServer.ok(result);
    }

    /** The contacts updated after the time, as the app reads them. */
    private static JsonArray contacts(Iterable<JsonObject> list, long since) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            if (c.get("updateTime").getAsLong() <= since) continue;
            JsonObject copy = c.deepCopy();
            copy.remove("org");
            copy.remove("updateTime");
            out.add(copy);
        }
        return out;
    }

    private StubServer.Response deletePersonal(String user, String ids) {
        Map<String, JsonObject> mine = personalOf(user);
        Map<String, Long> tombstones = deleted.computeIfAbsent(user, u -> new HashMap<>());
        long now = System.currentTimeMillis();
        int count = 0;
        for (String id : ids.split(",")) {
            if (mine.remove(id.trim()) != null) {
                tombstones.put(id.trim(), now);
                count++;
            }
        }
        return count == 0 ? StubServer.envelope(404, "no such personal contact", null) : StubServer.ok(null);
    }

    /** The teams the user is in, as the team list answers them; the IM routes answer them too. */
    static synchronized JsonArray teamsOf(String user) {
        JsonArray out = new JsonArray();
        for (JsonObject team : current.teams) {
            if (team.getAsJsonArray("members").contains(new JsonPrimitive(user))) out.add(item(team));
        }
        return out;
    }

    /** A new team of the user alone, named after its member as group chats are. */
    private StubServer.Response createTeam(String user) {
        JsonObject team = new JsonObject();
        team.addProperty("teamId", "t-" + UUID.randomUUID().toString().substring(0, 8));
        String name = user;
        for (JsonObject c : members.values()) {
            if (c.getAsJsonArray("emails").get(0).getAsString().equals(user)) name = c.get("name").getAsString();
        }
        team.addProperty("name", name);
        JsonArray list = new JsonArray();
        list.add(user);
        team.add("members", list);
        teams.add(team);
        return StubServer.ok(item(team));
    }

    private static JsonObject item(JsonObject team) {
        JsonObject item = new JsonObject();
        item.add("teamId", team.get("teamId"));
        item.add("name", team.get("name"));
        item.addProperty("memberCount", team.getAsJsonArray("members").size());
        return item;
    }
}
