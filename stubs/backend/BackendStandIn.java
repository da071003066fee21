package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: the main REST service (Api, under /api/), the NGDP services
 * (message, mailbox, artifact, contact, organisation, sender, business event log, notification),
 * the sign-in token endpoints (Digst OAuth token, login service user token: plain stand-ins that
 * issue a token for a seeded user), the wallet's identity credentials and the widget endpoint.
 * A local HTTP server on 127.0.0.1 (port 0 = any free port, or the system property backend.port)
 * doing the real work on the in-memory {@link Store} seeded from stubs/backend/seed.json.
 */
public final class BackendStandIn {
    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** One request: its path parameters, query, body and the signed-in user. */
    static final class Call {
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;
        String language;
        JsonObject user;

        String p(String name) { return path.get(name); }
        String q(String name) { return query.get(name); }
        int qInt(String name, int fallback) { return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback; }

        JsonElement json() {
            return body == null || body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply other than 200 with JSON. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        String location;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply status(int status) { return new Reply(status, null, new byte[0]); }

        static Reply redirect(String location) {
            Reply reply = status(302);
            reply.location = location;
            return reply;
        }
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    final Store store;
    private final HttpServer server;

    public BackendStandIn(Store store, int port) throws IOException {
        this.store = store;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        new ApiRoutes(this).register();
        new NgdpRoutes(this).register();
        new WalletRoutes(this).register();
    }

    /** Starts a server seeded from the system property backend.seed, or stubs/backend/seed.json. */
    public static BackendStandIn start() throws IOException {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        BackendStandIn backend = new BackendStandIn(Store.load(seed), Integer.getInteger("backend.port", 0));
        backend.server.start();
        return backend;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The server's root, http://127.0.0.1:port/ (the main Api lives under api/). */
    public String rootUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** How many requests for this path (e.g. /api/mail/latest) the server has had. */
    public int served(String path) { return served.getOrDefault(path, 0); }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start();
        System.out.println("backend stand-in on " + backend.rootUrl());
    }

    /** Registers a route; {name} in the template matches one path segment. */
    void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String rawPath = exchange.getRequestURI().getRawPath().replaceAll("//+", "/");
            served.merge(rawPath, 1, Integer::sum);
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(rawPath);
                if (!route.method.equals(method) || !m.matches()) continue;
                Call call = new Call();
                for (int i = 0; i < route.names.size(); i++) call.path.put(route.names.get(i), decode(m.group(i + 1)));
                parseQuery(exchange.getRequestURI().getRawQuery(), call.query);
                call.body = exchange.getRequestBody().readAllBytes();
                call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                if (call.contentType != null && call.contentType.startsWith("application/x-www-form-urlencoded")) {
                    parseQuery(new String(call.body, StandardCharsets.UTF_8), call.query);
                }
                call.language = exchange.getRequestHeaders().getFirst("Accept-Language");
                call.user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                Object result;
                try {
                    result = route.handler.handle(call);
                } catch (RuntimeException e) {
                    result = error(400, e.toString());
                }
                send(exchange, result);
                return;
            }
            send(exchange, error(404, "no route " + method + " " + rawPath));
        }
    }

    private static void send(HttpExchange exchange, Object result) throws IOException {
        Reply reply;
        if (result instanceof Reply r) reply = r;
        else if (result == null) reply = Reply.status(204);
        else reply = new Reply(200, "application/json", result.toString().getBytes(StandardCharsets.UTF_8));
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        }
    }

    /** A JSON error body in the shape the app's ServerErrorInterceptor reads (id, message). */
    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("id", status);
        body.addProperty("message", message);
        return new Reply(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // sign-in: tokens are issued for seeded users and map back to them

    /** Issues an access token for the user and remembers it. */
    String issueToken(JsonObject user) {
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(("token-" + store.newId()).getBytes(StandardCharsets.UTF_8));
        JsonObject record = new JsonObject();
        record.addProperty("id", token);
        record.addProperty("userId", Store.str(user, "id"));
        store.insert("tokens", record);
        return token;
    }

    /** The user of a bearer token; the first seeded user when the request carries no known token. */
    JsonObject userOf(String authorization) {
        if (authorization != null) {
            String token = authorization.substring(authorization.indexOf(' ') + 1).trim();
            JsonObject record = store.get("tokens", token);
            if (record != null) return store.get("users", Store.str(record, "userId"));
        }
        JsonArray users = store.all("users");
        return users.isEmpty() ? null : users.get(0).getAsJsonObject();
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    static List<JsonObject> page(List<JsonObject> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(limit, 0)));
    }

    static Comparator<JsonObject> newestFirst(String dateField) {
        return Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, dateField))).reversed();
    }
}
