/*
 * Stands in for every outside host the app calls: its backend ("MCCP", incl. the Europ-Assistance paths), the
 * Cognito user pool (Identity Provider JSON protocol and OAuth token endpoints), the insurance platform, the
 * WordPress blog, the video host, Google Places, Facebook, Mandrill, Mapbox geocoding, the telematics SDK's upload
 * host and the web pages. One HTTPS port on 127.0.0.1, one path prefix per host as
 * src/main/res/values/settings.xml names them; state in memory (Store), seeded from stubs/standin-data.json.
 * Routes: Backend (backend/) and Hosts (every other prefix).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one HTTPS server per class loader, started through start(); a stopper Runnable kept in the
 * JVM-wide system properties lets a server from another class loader be stopped first. The
 * constructor loads the PKCS12 keystore, and Backend and Hosts register their routes before the
 * server starts. dispatch tries the routes in registration order, and the first one matching both
 * path and method wins. Handlers run one at a time under the Store's lock. A path with no matching
 * method gets 405, an unknown path 404, an HttpError its own status, parse failures 400, and any
 * other exception 500.
 */
public final class StandInServer {
    /** Paths relative to the project root (the working directory of tests and of the start command). */
    public static final String DATA_FILE = "stubs/standin-data.json";
    public static final String KEYSTORE = "stubs/standin.p12";
    public static final String KEYSTORE_PASSWORD = "standin";
    private static final String STOPPER = "standin.server.stopper";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StandInServer running;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Store store;
    private final int port;
    private final List<Route> routes = new ArrayList<>();

    /**
     * Starts the server once per class loader; a server that another class loader (another Robolectric sandbox)
     * started is stopped first, found through a JVM-wide system property.
     */
    public static synchronized StandInServer start(int port) {
        if (running != null) return running;
        Object other = System.getProperties().get(STOPPER);
        if (other instanceof Runnable) ((Runnable) other).run();
        try {
            running = new StandInServer(port);
            Runnable stopper = StandInServer::stop;
            System.getProperties().put(STOPPER, stopper);
            return running;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server failed to start on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (running == null) return;
        System.getProperties().remove(STOPPER);
        running.http.stop(0);
        running.pool.shutdownNow();
        running = null;
    }

    public static synchronized StandInServer get() {
        return running;
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("stand-in server on " + s.baseUrl() + " (data " + DATA_FILE + ")");
    }

    private StandInServer(int port) throws Exception {
        this.port = port;
        this.store = new Store(this);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEYSTORE)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        Backend.register(this);
        Hosts.register(this);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
    }

    public int port() { return port; }

    public String baseUrl() { return "https://127.0.0.1:" + port + "/"; }

    /** The whole in-memory state: users, codes, tokens, cars, dongles, trips, exports, mails, posts... */
    public Store store() { return store; }

    // ---- routing ----

    interface Handler { Res handle(Req q) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final Handler handler;
        Route(String method, Pattern pattern, Handler handler) { this.method = method; this.pattern = pattern; this.handler = handler; }
    }

    /** path: from the root, "{name}" matches one segment, a final "/**" any rest; a trailing slash is optional. */
    void route(String method, String path, Handler h) {
        if (path.endsWith("/**")) {
            routes.add(new Route(method, Pattern.compile(Pattern.quote(path.substring(0, path.length() - 3)) + "(/.*)?"), h));
            return;
        }
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        routes.add(new Route(method, Pattern.compile(segmentsRegex(p) + "/?"), h));
    }

    private static String segmentsRegex(String p) {
        StringBuilder sb = new StringBuilder();
        Matcher m = Pattern.compile("\\{[a-z_]+}").matcher(p);
        int last = 0;
        while (m.find()) {
            sb.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        return sb.append(Pattern.quote(p.substring(last))).toString();
    }

    private void dispatch(HttpExchange ex) {
        Res res;
        try {
            Req q = new Req(this, ex);
            res = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(q.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(q.method)) continue;
                q.groups = new String[m.groupCount()];
                for (int i = 0; i < q.groups.length; i++) q.groups[i] = m.group(i + 1);
                synchronized (store) {
                    res = r.handler.handle(q);
                }
                break;
            }
            if (res == null) res = pathKnown ? Res.error(405, "Method \"" + q.method + "\" not allowed.") : Res.error(404, "Not found.");
        } catch (HttpError e) {
            res = e.body != null ? Res.json(e.status, e.body) : Res.error(e.status, e.getMessage());
        } catch (NumberFormatException | com.google.gson.JsonParseException | java.time.format.DateTimeParseException | IllegalStateException e) {
            res = Res.error(400, "Malformed request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, String.valueOf(e));
        }
        try {
            Headers h = ex.getResponseHeaders();
            res.headers.forEach(h::set);
            if (res.type != null) h.set("Content-Type", res.type);
            boolean empty = res.body == null || res.body.length == 0;
            ex.sendResponseHeaders(res.status, empty ? -1 : res.body.length);
            if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(res.body); }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    // ---- request / response ----

    static final class Req {
        final StandInServer server; final Store store; final String method, path; final Headers headers;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        String[] groups = new String[0];
        private Map<String, Part> parts;

        Req(StandInServer server, HttpExchange ex) throws Exception {
            this.server = server;
            this.store = server.store;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        }

        String g(int i) { return groups[i]; }

        String q(String name) { return query.get(name); }

        String header(String name) { return headers.getFirst(name); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        JsonObject json() {
            String t = text().trim();
            if (t.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(t);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
            if (!e.isJsonObject()) throw new HttpError(400, "JSON object expected.");
            return e.getAsJsonObject();
        }

        /** Form fields (url-encoded) or, for a JSON body, its top-level string values. */
        Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            String t = text().trim();
            if (t.startsWith("{")) json().entrySet().forEach(en -> m.put(en.getKey(), en.getValue().isJsonNull() ? null : en.getValue().getAsString()));
            else parseForm(t, m);
            return m;
        }

        /** The signed-in user of the Authorization header (Bearer access or id token); 401 otherwise. */
        JsonObject user() {
            JsonObject u = store.userForAuthorization(header("Authorization"));
            if (u == null) throw new HttpError(401, "Authentication credentials were not provided or have expired.");
            return u;
        }

        Map<String, Part> multipart() {
            if (parts == null) parts = Part.parse(header("Content-Type"), body);
            return parts;
        }
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String filename, type; byte[] data;

        String text() { return new String(data, StandardCharsets.UTF_8); }

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> out = new LinkedHashMap<>();
            Matcher bm = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (bm == null || !bm.find()) throw new HttpError(400, "Multipart body expected.");
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                int end = next - 2 >= headEnd + 4 ? next - 2 : next;
                p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                Matcher n = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (f.find()) p.filename = f.group(1);
                if (t.find()) p.type = t.group(1).trim();
                if (n.find()) out.put(n.group(1), p);
                pos = next;
            }
            return out;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static final class Res {
        int status; String type; byte[] body; final Map<String, String> headers = new LinkedHashMap<>();

        static Res json(int status, Object o) {
            Res r = new Res();
            r.status = status;
            r.type = "application/json; charset=utf-8";
            r.body = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Res ok(Object o) { return json(200, o); }

        static Res created(Object o) { return json(201, o); }

        static Res noContent() { Res r = new Res(); r.status = 204; return r; }

        /** The error body the app reads: {"detail": message}. */
        static Res error(int status, String detail) {
            JsonObject o = new JsonObject();
            o.addProperty("detail", detail);
            return json(status, o);
        }

        static Res bytes(int status, String type, byte[] data) {
            Res r = new Res();
            r.status = status;
            r.type = type;
            r.body = data;
            return r;
        }

        static Res html(int status, String html) { return bytes(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }

        static Res redirect(String location) {
            Res r = new Res();
            r.status = 302;
            r.headers.put("Location", location);
            return r;
        }

        Res header(String k, String v) { headers.put(k, v); return this; }
    }

    /** Ends a handler with an error answer: {"detail": message} unless a body is given. */
    static final class HttpError extends RuntimeException {
        final int status; final JsonObject body;

        HttpError(int status, String detail) { this(status, detail, null); }

        HttpError(int status, String detail, JsonObject body) {
            super(detail);
            this.status = status;
            this.body = body;
        }
    }
}
