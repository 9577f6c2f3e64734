package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The replacement for the app's backend: a small HTTP server on 127.0.0.1 that answers the paths the
 * app calls from data it keeps in memory, seeded from the JSON files in stubs/server/data. Each area
 * registers its routes in {@link #routes()}.
 *
 * Run: java -cp <test class path> stubserver.StubServer [port]   (default port 18089)
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18089;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            String v = query.get(name);
            if (v == null && isForm()) v = form().get(name);
            return v;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        /** The value of one cookie from the Cookie header. */
        public String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String part : all.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            String t = text();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject();
        }

        boolean isForm() {
            String type = header("Content-Type");
            return type != null && type.startsWith("application/x-www-form-urlencoded");
        }

        public Map<String, String> form() {
            return parseQuery(text());
        }
    }

    /** What a handler answers: a status, headers and a body. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private HttpServer server;

    /** Registers a handler for "METHOD /path" or, for any method, "/path". */
    public void on(String route, Handler handler) {
        handlers.put(route, handler);
    }

    private void routes() {
        // Each area adds its routes here.
        ConfigRoutes.register(this);
        AccountRoutes.register(this);
        PushRoutes.register(this);
        AnalyticsRoutes.register(this);
        FileRoutes.register(this);
        PriorityRoutes.register(this);
        ContactRoutes.register(this);
        CustomerRoutes.register(this);
        MailRoutes.register(this);
        FeedbackRoutes.register(this);
        MailAttachmentRoutes.register(this);
        ImRoutes.register(this);
    }

    public static Response json(Object body) {
        return new Response(200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The app's envelope {code, message, data} with code 0. */
    public static Response ok(Object data) {
        return envelope(0, "ok", data);
    }

    public static Response envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data instanceof JsonElement || data == null ? data : GSON.toJsonTree(data));
        return json(m);
    }

    /** A field of a JSON object as text, or "" where it is missing or null. */
    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static Response bytes(String contentType, byte[] data) {
        return new Response(200, contentType, data);
    }

    public static Response status(int status) {
        return new Response(status, "text/plain", new byte[0]);
    }

    /** The folder of the seed data: system property stub.data, else stubs/server/data. */
    public static Path dataDir() {
        String dir = System.getProperty("stub.data");
        if (dir != null) return Paths.get(dir);
        Path p = Paths.get("stubs/server/data");
        return Files.isDirectory(p) ? p : Paths.get("../stubs/server/data");
    }

    public static JsonElement load(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dataDir().resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stub data " + name, e);
        }
    }

    public synchronized StubServer start(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        // HEAD is answered as GET is, with the length of the body but without it.
        boolean head = ex.getRequestMethod().equals("HEAD");
        String method = head ? "GET" : ex.getRequestMethod();
        Response res;
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = handlers.get(method + " " + path);
            if (h == null) h = handlers.get(path);
            if (h == null) {
                res = new Response(404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                Request req = new Request(method, path, parseQuery(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders(), readAll(ex.getRequestBody()));
                res = h.handle(req);
            }
        } catch (Exception e) {
            res = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().add("Content-Type", res.contentType);
        for (Map.Entry<String, String> e : res.headers.entrySet()) ex.getResponseHeaders().add(e.getKey(), e.getValue());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(res.body.length));
            ex.sendResponseHeaders(res.status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.body);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            String[] kv = part.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static StubServer running;

    /**
     * Makes sure a server answers for this process and points the app at it (system property
     * sirius.server.host). With system property stub.port set (.ci/run starts one there) that
     * server is used; otherwise one is started here on a free port.
     */
    public static synchronized void ensureRunning() {
        if (System.getProperty("sirius.server.host") != null) return;
        int port = Integer.getInteger("stub.port", 0);
        if (port > 0 && answers(port)) {
            System.setProperty("sirius.server.host", "http://127.0.0.1:" + port + "/");
            return;
        }
        try {
            running = new StubServer().start(port);
            System.setProperty("sirius.server.host", "http://127.0.0.1:" + running.server.getAddress().getPort() + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean answers(int port) {
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException notRunning) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer().start(port);
        System.out.println("stub server on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
