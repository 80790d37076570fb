/*
 * Serves HTTP on the loopback address. Each request is read into a Req and matched against the
 * routes registered through on(), in registration order. The bearer token is resolved to a driver
 * under the State lock, and the handler runs under that same lock. A handler returns either a Raw
 * answer or any object, which is written as JSON with status 200. A thrown Fail becomes its own
 * status with a JSON error body, and any other exception becomes 500. A path that matches some
 * route but no route of that method gives 405, and no match at all gives 404.
 */
package stub.backend;

import com.google.gson.JsonElement;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the company's backend the app talks to: a small HTTP server on loopback with in-memory
 * state, serving the endpoints the app calls (routes in {@link Api}) and a control API under /_stub/.
 * Run alone: {@code java -cp <classes>:gson-2.8.6.jar stub.backend.BackendServer [port]}.
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, boolean auth, Handler h) {
    }

    /** A failure answered with an HTTP status and {"success":false,"code":..,"message":..}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A raw answer: a body of some content type, or a redirect. */
    record Raw(int status, String type, byte[] body, String location) {
    }

    static final class Req {
        String method, path;
        Map<String, String> query = new LinkedHashMap<>();
        String contentType;
        byte[] body;
        Matcher m;
        State.Driver me;
        private JsonObject json;

        int id(int group) {
            try {
                return Integer.parseInt(m.group(group));
            } catch (NumberFormatException e) {
                throw new Fail(404, "not found");
            }
        }

        /** The path parameter that must be the caller's own driver id. */
        int self(int group) {
            if (id(group) != me.id) throw new Fail(403, "forbidden");
            return me.id;
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "bad json");
                }
            }
            return json;
        }

        Map<String, String> form() {
            return parseQuery(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, Multipart.Part> parts() {
            return Multipart.parse(contentType, body);
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        new Api(state).register(this);
    }

    /** Starts the server on loopback; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    /** Origin-only base URL, e.g. {@code http://127.0.0.1:8080/}: the value for PrefHelper.baseUrl. */
    public String baseUrl() {
        return state.base;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    /** Registers a route; "{}" in the path matches one segment (a group of the matcher). */
    void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)").replace("**", "(.+)")), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        long t0 = System.nanoTime();
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.query = parseQuery(ex.getRequestURI().getRawQuery());
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.body = ex.getRequestBody().readAllBytes();
        Object out;
        try {
            out = dispatch(r, ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Fail f) {
            out = new Raw(f.status, null, State.obj("success", false, "code", f.status, "message", f.getMessage())
                    .toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, null, State.obj("success", false, "code", 500, "message", String.valueOf(e))
                    .toString().getBytes(StandardCharsets.UTF_8), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, null, State.GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
        ex.getResponseHeaders().set("Content-Type", raw.type() == null ? "application/json; charset=utf-8" : raw.type());
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (raw.location() != null) ex.getResponseHeaders().set("Location", raw.location());
        byte[] body = raw.body() == null ? new byte[0] : raw.body();
        ex.sendResponseHeaders(raw.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        System.out.printf("%s %s %d %dms%n", r.method, r.path, raw.status(), (System.nanoTime() - t0) / 1_000_000);
    }

    private Object dispatch(Req r, String authorization) throws Exception {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(r.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(r.method)) continue;
            r.m = m;
            synchronized (state) {
                r.me = state.auth(authorization);
                if (route.auth && r.me == null) throw new Fail(401, "unauthorized");
                return route.h.handle(r);
            }
        }
        throw new Fail(pathFound ? 405 : 404, pathFound ? "method not allowed" : "not found");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
