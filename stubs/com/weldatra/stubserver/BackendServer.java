/*
 * Stand-in for the WeldaTra backend and assistant server.
 *
 * The app's real backend ({server_prefix}api/v1|v2|v3/..., {server_prefix}api/<server-supplied path>)
 * and its assistant server ({assistant_server_prefix}/api/v1/...) can't be had. This is their small
 * working replacement: a JDK com.sun.net.httpserver server on localhost with in-memory state seeded
 * from seed.json (beside this class), answering exactly the endpoints the app's service classes call
 * with the JSON their model classes parse. Answers are computed from the state and the request
 * (a wrong password is refused, a like changes the like count, a submission appears in the feed...).
 *
 * Start: new BackendServer(port).start() ... stop(); main() starts it on 8089, the port the string
 * resources name (server_prefix http://localhost:8089/, assistant_server_prefix .../assistant).
 * Routes live in AccountRoutes, ContentRoutes and AssistantRoutes; state and seed in Store.
 */
package com.weldatra.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Runs an HTTP server on the loopback address whose start() binds the port (reading back the real
 * one when 0 is given), builds the Store from baseUrl(), has AccountRoutes, ContentRoutes and
 * AssistantRoutes add their routes through on(), and sends every path to handle() on a four-thread
 * daemon pool. handle() picks the first route whose segments match, answering 405 when only the
 * method differs and 404 when no route's path matches. Still holding the store lock, it then looks
 * up the session from the Authorization header, falling back to the session_id cookie, and refuses
 * routes marked AUTH without one. Handlers therefore run one at a time against the shared state. A
 * handler's result is sent as 200 JSON unless it is already a Resp, and an ApiError or any other
 * exception becomes the errors JSON. Req parses the query, JSON, multipart or urlencoded bodies
 * lazily, and the remaining helpers build small PNG images and HTML pages.
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8089;
    static final boolean AUTH = true;
    static final boolean OPEN = false;

    private int port;
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private final List<Route> routes = new ArrayList<>();

    public BackendServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = new BackendServer(port).start();
        System.out.println("WeldaTra stand-in backend on " + server.baseUrl()
                + " (assistant " + server.baseUrl() + "assistant)");
    }

    /** Binds 127.0.0.1:port (0 picks a free port), loads the seed and starts serving. */
    public synchronized BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        port = http.getAddress().getPort();
        store = new Store(baseUrl());
        routes.clear();
        AccountRoutes.register(this);
        ContentRoutes.register(this);
        AssistantRoutes.register(this);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            try {
                pool.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            pool = null;
        }
    }

    public int port() {
        return port;
    }

    /** http://localhost:port/ , the {S} of the seed and of the app's server_prefix. */
    public String baseUrl() {
        return "http://localhost:" + port + "/";
    }

    /** The in-memory state, for tests that want to look at what the server now holds. */
    public Store store() {
        return store;
    }

    /** Puts the state back to the seed (sessions, likes, submissions ... are dropped). */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/", -1);
            this.auth = auth;
            this.handler = handler;
        }

        /** Path variables when the segments match ({name} is one segment, {name*} the rest). */
        Map<String, String> match(String[] segs) {
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("*}")) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < segs.length; j++) rest.append(j > i ? "/" : "").append(segs[j]);
                    vars.put(p.substring(1, p.length() - 2), rest.toString());
                    return vars;
                }
                if (i >= segs.length) return null;
                if (p.startsWith("{") && p.endsWith("}")) {
                    if (segs[i].isEmpty()) return null;
                    vars.put(p.substring(1, p.length() - 1), segs[i]);
                } else if (!p.equals(segs[i])) {
                    return null;
                }
            }
            return parts.length == segs.length ? vars : null;
        }
    }

    /** Adds a route; the first route whose path and method match wins. */
    void on(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern, auth, h));
    }

    private void handle(HttpExchange ex) {
        Object out;
        try {
            Req r = new Req(ex);
            Route found = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Map<String, String> vars = rt.match(r.segs);
                if (vars == null) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                found = rt;
                r.vars = vars;
                break;
            }
            if (found == null) {
                throw pathKnown ? new ApiError(405, "405", "Method not allowed")
                        : new ApiError(404, "404", "Not found: " + r.path);
            }
            synchronized (store) {
                r.session = store.session(r.sessionId());
                if (r.session == null) r.session = store.session(r.cookie("session_id"));
                if (found.auth && r.session == null) {
                    throw new ApiError(401, "401", "Your session has ended. Please sign in again.");
                }
                out = found.handler.handle(r);
            }
        } catch (ApiError e) {
            out = Resp.error(e);
        } catch (Exception e) {
            e.printStackTrace();
            out = Resp.error(new ApiError(500, "500", "Server error: " + e));
        }
        try {
            write(ex, out instanceof Resp ? (Resp) out : Resp.json(200, out));
        } catch (IOException e) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private static void write(HttpExchange ex, Resp resp) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", resp.type);
        for (Map.Entry<String, String> e : resp.headers.entrySet()) h.add(e.getKey(), e.getValue());
        byte[] body = resp.body == null ? new byte[0] : resp.body;
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(resp.status, -1);
            return;
        }
        ex.sendResponseHeaders(resp.status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    // ------------------------------------------------------------------ request / response

    /** An error answer in the app's error JSON: {"errors":[{"code","title","detail":[...]}]}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final String title;
        final JsonElement details;

        ApiError(int status, String code, String title) {
            this(status, code, title, J.a());
        }

        ApiError(int status, String code, String title, JsonElement details) {
            super(title);
            this.status = status;
            this.code = code;
            this.title = title;
            this.details = details;
        }
    }

    static final class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp json(int status, Object value) {
            Resp r = new Resp();
            r.status = status;
            // The app URL-decodes bodies before parsing: keep % and + out of the text as \\u escapes.
            String text = J.GSON.toJson(J.el(value)).replace("%", "\\u0025").replace("+", "\\u002B");
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp error(ApiError e) {
            JsonObject err = J.o("code", e.code, "title", e.title, "detail", e.details);
            return json(e.status, J.o("errors", J.a(err)));
        }

        static Resp html(int status, String html) {
            Resp r = new Resp();
            r.status = status;
            r.type = "text/html; charset=utf-8";
            r.body = html.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp bytes(String type, byte[] data) {
            Resp r = new Resp();
            r.type = type;
            r.body = data;
            return r;
        }

        static Resp redirect(String location) {
            Resp r = html(302, "<a href=\"" + location + "\">continue</a>");
            r.headers.put("Location", location);
            return r;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static final class Req {
        final String method;
        final String path;
        final String[] segs;
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;
        final String contentType;
        Map<String, String> vars = new LinkedHashMap<>();
        Store.Session session;
        private JsonObject json;
        private Map<String, Part> parts;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            path = raw;
            String[] rawSegs = raw.length() > 1 ? raw.substring(1).split("/", -1) : new String[]{""};
            segs = new String[rawSegs.length];
            for (int i = 0; i < rawSegs.length; i++) segs[i] = decode(rawSegs[i].replace("+", "%2B"));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    query.put(k, v);
                }
            }
            headers = ex.getRequestHeaders();
            contentType = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            body = readAll(ex.getRequestBody());
        }

        String var(String k) {
            return vars.get(k);
        }

        String q(String k) {
            String v = query.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String k, int dflt) {
            try {
                return q(k) == null ? dflt : Integer.parseInt(q(k));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body as an object ({} when empty or not an object). */
        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = J.parse(text());
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "1", "The request body is not valid JSON");
                }
            }
            return json;
        }

        /** A value from the JSON body, a multipart/urlencoded field, or the query, in that order. */
        String field(String k) {
            if (isMultipart() || contentType.startsWith("application/x-www-form-urlencoded")) {
                Part p = parts().get(k);
                if (p != null && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
            } else if (body.length > 0) {
                String v = J.s(json(), k);
                if (v != null) return v;
            }
            return q(k);
        }

        boolean isMultipart() {
            return contentType.toLowerCase().startsWith("multipart/form-data");
        }

        Map<String, Part> parts() {
            if (parts == null) {
                parts = isMultipart() ? parseMultipart(body, contentType) : parseUrlEncoded(text());
            }
            return parts;
        }

        /** The id in "Authorization: WeldaTraAuth sessionId="<id>"" (null when absent or "null"). */
        String sessionId() {
            String auth = headers.getFirst("Authorization");
            if (auth == null) return null;
            Matcher m = Pattern.compile("sessionId=\"?([^\",]*)\"?").matcher(auth);
            if (!m.find()) return null;
            String id = m.group(1).trim();
            return id.isEmpty() || id.equals("null") ? null : id;
        }

        String cookie(String name) {
            List<String> all = headers.get("Cookie");
            if (all == null) return null;
            for (String line : all) {
                for (String c : line.split(";")) {
                    String t = c.trim();
                    if (t.startsWith(name + "=")) return t.substring(name.length() + 1);
                }
            }
            return null;
        }
    }

    static final class Part {
        final String filename;
        final String type;
        final byte[] data;

        Part(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    static Map<String, Part> parseMultipart(byte[] body, String contentType) {
        Map<String, Part> out = new LinkedHashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return out;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + bm.group(1);
        for (String chunk : all.split(Pattern.quote(delim))) {
            if (chunk.startsWith("--") || chunk.trim().isEmpty()) continue;
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = chunk.substring(0, headEnd);
            String content = chunk.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            out.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                    type.find() ? type.group(1).trim() : null, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return out;
    }

    static Map<String, Part> parseUrlEncoded(String text) {
        Map<String, Part> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.put(k, new Part(null, "text/plain", v.getBytes(StandardCharsets.UTF_8)));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** An 8x8 PNG served for a seeded picture, so image URLs are reachable: one dark colour of its own per name, under which light text stays readable. */
    static byte[] png(String name) throws IOException {
        int h = name.hashCode();
        byte[] row = new byte[1 + 8 * 3];
        for (int x = 0; x < 8; x++) {
            row[1 + 3 * x] = (byte) (40 + (h & 0x5F));
            row[2 + 3 * x] = (byte) (40 + (h >> 8 & 0x5F));
            row[3 + 3 * x] = (byte) (40 + (h >> 16 & 0x5F));
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 8; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    static String escapeHtml(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + escapeHtml(title) + "</title></head><body><h1>"
                + escapeHtml(title) + "</h1>" + bodyHtml + "</body></html>";
    }
}
