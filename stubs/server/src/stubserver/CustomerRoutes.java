/*
 * Answers the app's customer requests from memory: a seeded map of customer companies, each with a
 * contacts array, and a card list per user, none of which outlives the process. The JSON routes
 * run through ContactRoutes.signedIn, so a request without a session gets code 401 before any
 * handler runs, and withCustomer then gives 404 for an unknown companyId. Searching and contact
 * listing pass through filter and then page, which reports every match as total and returns the
 * slice of the 1-based page, so page 2 of size 20 takes matches 20 to 39. The two web forms need
 * no session, post back to their own path and answer a small HTML page saying whether the change
 * was stored. New cards, contacts and customers draw their ids from one shared counter.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The replacement server's customer host, seeded from data/customers.json: customer companies with
 * their contact people, searched and paged; each user's business cards, stored as the app sends
 * them; and the two web forms the app opens, to add a contact person and to create a customer.
 */
final class CustomerRoutes {
    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    private final Map<String, JsonArray> cards = new HashMap<>();
    private int nextId = 1;

    static void register(StubServer server) {
        new CustomerRoutes().on(server);
    }

    private CustomerRoutes() {
        for (JsonElement e : StubServer.load("customers.json").getAsJsonObject().getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            customers.put(c.get("companyId").getAsString(), c);
        }
    }

    private void on(StubServer server) {
        server.on("GET /api/biz/customer/my/list", req -> ContactRoutes.signedIn(req, user ->
                mine(user, intParam(req, "offset", 0), intParam(req, "size", 20))));
        server.on("POST /api/biz/customer/search", req -> ContactRoutes.signedIn(req, user -> search(req.json())));
        server.on("GET /api/biz/customer/contact/list", req -> ContactRoutes.signedIn(req, user -> withCustomer(req, c ->
                page(c.getAsJsonArray("contacts"), x -> true, intParam(req, "page", 1), intParam(req, "pageSize", 20)))));
        server.on("GET /api/biz/customer/contact/search", req -> ContactRoutes.signedIn(req, user -> withCustomer(req, c -> {
            String keyword = lower(req.param("keyword"));
            return StubServer.ok(filter(c.getAsJsonArray("contacts"),
                    x -> lower(StubServer.text(x, "contactName")).contains(keyword) || lower(StubServer.text(x, "email")).contains(keyword)));
        })));
        server.on("POST /api/biz/card/add", req -> ContactRoutes.signedIn(req, user -> addCards(user, req)));
        server.on("GET /api/biz/card/list", req -> ContactRoutes.signedIn(req, user -> StubServer.ok(cardsOf(user))));
        server.on("GET /customer/web/contact", req -> html("Add contact", "/customer/web/contact",
                hidden("companyId", req.param("companyId")) + field("contactName", "Name") + field("email", "Email")));
        server.on("POST /customer/web/contact", req -> saved(addContact(req.param("companyId"), req.param("contactName"), req.param("email"))));
        server.on("GET /customer/web/create", req -> html("New customer", "/customer/web/create",
                field("companyName", "Company") + field("domain", "Mail domain")));
        server.on("POST /customer/web/create", req -> saved(createCustomer(req.param("companyName"), req.param("domain"))));
    }

    interface CustomerHandler {
        StubServer.Response handle(JsonObject customer) throws Exception;
    }

    private StubServer.Response withCustomer(StubServer.Request req, CustomerHandler handler) throws Exception {
        JsonObject customer = customers.get(String.valueOf(req.param("companyId")));
        return customer == null ? StubServer.envelope(404, "no such customer", null) : handler.handle(customer);
    }

    /** The customers whose fields contain the given parts (case ignored; a missing part matches all). */
    private StubServer.Response search(JsonObject post) {
        String company = lower(StubServer.text(post, "companyName"));
        String domain = lower(StubServer.text(post, "domain"));
        String contactName = lower(StubServer.text(post, "contactName"));
        String email = lower(StubServer.text(post, "email"));
        JsonArray all = new JsonArray();
        customers.values().forEach(all::add);
        return page(all, c -> lower(StubServer.text(c, "companyName")).contains(company)
                && lower(StubServer.text(c, "domain")).contains(domain)
                && (contactName.isEmpty() && email.isEmpty() || !filter(c.getAsJsonArray("contacts"),
                        x -> lower(StubServer.text(x, "contactName")).contains(contactName) && lower(StubServer.text(x, "email")).contains(email)).isEmpty()),
                post.has("page") ? post.get("page").getAsInt() : 1, post.has("pageSize") ? post.get("pageSize").getAsInt() : 20);
    }

    /** The user's own customers (data/my_customers.json), [size] of them from [offset]. */
    private StubServer.Response mine(String user, int offset, int size) {
        JsonElement ids = StubServer.load("my_customers.json").getAsJsonObject().get(user);
        JsonArray list = new JsonArray();
        if (ids != null) {
            JsonArray all = ids.getAsJsonArray();
            for (int i = Math.max(offset, 0); i < all.size() && i < offset + size; i++) {
                JsonObject c = customers.get(all.get(i).getAsString());
                JsonObject row = new JsonObject();
                row.add("companyId", c.get("companyId"));
                row.add("companyName", c.get("companyName"));
                list.add(row);
            }
        }
        return StubServer.ok(list);
    }

    /** One page (from 1) of the matching items, with their total. */
    private static StubServer.Response page(JsonArray items, Predicate<JsonObject> match, int page, int pageSize) {
        JsonArray matching = filter(items, match);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < matching.size() && i < page * pageSize; i++) list.add(matching.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("total", matching.size());
        result.add("list", list);
        return StubServer.ok(result);
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> match) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (match.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private JsonArray cardsOf(String user) {
        return cards.computeIfAbsent(user, u -> new JsonArray());
    }

    /** Stores the cards sent, each with a new id, and answers them. */
    private StubServer.Response addCards(String user, StubServer.Request req) {
        JsonArray added = new JsonArray();
        for (JsonElement e : JsonParser.parseString(req.text()).getAsJsonArray()) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("id", "card-" + nextId++);
            card.remove("isChecked");
            card.remove("canSelect");
            cardsOf(user).add(card);
            added.add(card);
        }
        return added.isEmpty() ? StubServer.envelope(400, "no card", null) : StubServer.ok(added);
    }

    private boolean addContact(String companyId, String name, String email) {
        JsonObject customer = customers.get(String.valueOf(companyId));
        if (customer == null || email == null || email.isEmpty()) return false;
        JsonObject contact = new JsonObject();
        contact.addProperty("contactId", "ct-" + nextId++);
        contact.addProperty("contactName", name);
        contact.addProperty("email", email);
        customer.getAsJsonArray("contacts").add(contact);
        return true;
    }

    private boolean createCustomer(String name, String domain) {
        if (name == null || name.isEmpty()) return false;
        JsonObject customer = new JsonObject();
        String id = "cu-" + nextId++;
        customer.addProperty("companyId", id);
        customer.addProperty("companyName", name);
        customer.addProperty("domain", domain);
        customer.add("contacts", new JsonArray());
        customers.put(id, customer);
        return true;
    }

    private static StubServer.Response html(String title, String action, String fields) {
        return page(title, "<form method=\"post\" action=\"" + action + "\">" + fields
                + "<button type=\"submit\">Save</button></form>");
    }

    private static StubServer.Response saved(boolean ok) {
        return page(ok ? "Saved" : "Not saved", ok ? "<p>Saved.</p>" : "<p>Please fill in the form.</p>");
    }

    private static StubServer.Response page(String title, String body) {
        String doc = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return StubServer.bytes("text/html; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
    }

    private static String field(String name, String label) {
        return "<p><label>" + label + " <input name=\"" + name + "\"></label></p>";
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + escape(value) + "\">";
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static int intParam(StubServer.Request req, String name, int fallback) {
        return Integer.parseInt(ContactRoutes.param(req, name, String.valueOf(fallback)));
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
