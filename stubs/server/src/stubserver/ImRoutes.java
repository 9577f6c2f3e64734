package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The replacement server's IM host, which the IM SDK stand-in calls with the mail session of its login:
 * im/login checks the session, im/teams answers the user's teams (the contact host's group chats) and
 * im/messages the messages of one of the user's chats, seeded from data/im.json. A team chat holds the
 * messages sent to the team, a one-to-one chat those between the user and the other account. A message
 * with a file points at it under files/ (FileRoutes), with its size.
 */
final class ImRoutes {
    private final List<JsonObject> messages = new ArrayList<>();

    private ImRoutes() {
        for (JsonElement e : StubServer.load("im.json").getAsJsonObject().getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
    }

    static void register(StubServer server) {
        ImRoutes routes = new ImRoutes();
        server.on("GET /im/login", req -> ContactRoutes.signedIn(req, StubServer::ok));
        server.on("GET /im/teams", req -> ContactRoutes.signedIn(req, user -> StubServer.ok(ContactRoutes.teamsOf(user))));
        server.on("GET /im/messages", req -> ContactRoutes.signedIn(req, user ->
                routes.chat(user, String.valueOf(req.param("sessionId")), "Team".equals(req.param("sessionType")))));
    }

    private StubServer.Response chat(String user, String sessionId, boolean team) {
        if (team && !isMember(user, sessionId)) return StubServer.envelope(403, "not a member of the team", null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            String from = m.get("from").getAsString();
            String to = m.get("to").getAsString();
            boolean inChat = team
                    ? m.get("sessionType").getAsString().equals("Team") && to.equals(sessionId)
                    : m.get("sessionType").getAsString().equals("P2P")
                    && (from.equals(user) && to.equals(sessionId) || from.equals(sessionId) && to.equals(user));
            if (inChat) out.add(answer(m, sessionId));
        }
        return StubServer.ok(out);
    }

    private static boolean isMember(String user, String teamId) {
        for (JsonElement team : ContactRoutes.teamsOf(user)) {
            if (team.getAsJsonObject().get("teamId").getAsString().equals(teamId)) return true;
        }
        return false;
    }

    private static JsonObject answer(JsonObject m, String sessionId) {
        JsonObject o = m.deepCopy();
        o.remove("to");
        o.add("sessionId", new JsonPrimitive(sessionId));
        if (m.has("file")) {
            String name = m.get("file").getAsString();
            o.remove("file");
            o.addProperty("url", "files/" + name);
            o.addProperty("size", new File(StubServer.dataDir().resolve("files").toFile(), name).length());
        }
        return o;
    }
}
