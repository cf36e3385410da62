/*
 * Serves each request through one handler that merges query, form, multipart and top-level JSON
 * fields into a Req and dispatches by exact path to handlers registered with on(). It wraps each
 * result or Fail in the status/msg/data envelope with a timestamp. An unrouted POST carrying a
 * file part is stored as an upload, and any other unrouted path serves a stored file or 404.
 * reset(), run by start(), clears all shared static state, reloads the seed, creates the seeded
 * users and installs the routes once.
 */
package com.brivevel.hgsp.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

/**
 * Stand-in for the app's own backend (https://www.app-server.example and the relative paths that
 * MLhttp resolves against it) and for the Qiniu upload host: a small HTTP server on this machine,
 * built on the JDK's HttpServer and Gson, with all state in memory. Seed data (global config,
 * version, prices, gift, diamond and date-type catalogues, greeting lines, notices) comes from
 * seed.json beside this file. SMS codes are printed to stdout instead of being texted. Orders are
 * created and stay unpaid. Every answer is the envelope {status, msg, data} that BaseEntity1 and
 * ReqInfo parse; Qiniu form uploads answer {key, hash} and the stored files are served back by GET.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer http;
    private static String url;
    private static final Map<String, Function<Req, Object>> ROUTES = new HashMap<>();
    private static final Random RND = new Random();

    static JsonObject seed;
    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final List<JsonObject> trends = new ArrayList<>();
    static final List<JsonObject> dates = new ArrayList<>();
    static final List<JsonObject> enrolls = new ArrayList<>();
    static final List<JsonObject> hellos = new ArrayList<>();
    static final List<JsonObject> visits = new ArrayList<>();
    static final List<JsonObject> giftDepot = new ArrayList<>();
    static final List<JsonObject> orders = new ArrayList<>();
    static final List<JsonObject> cash = new ArrayList<>();
    static final List<JsonObject> budget = new ArrayList<>();
    static final List<JsonObject> reports = new ArrayList<>();
    private static long seq = 100000;

    private StubServer() {
    }

    /** Starts the server on the port (0 = a free one) and returns its base URL, e.g. http://127.0.0.1:8099. */
    public static synchronized String start(int port) throws IOException {
        if (http != null) {
            return url;
        }
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        System.out.println("[stub-server] listening on " + url);
        return url;
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last SMS code sent to a phone (the same one that was printed). */
    public static String lastSms(String phone) {
        return codes.get(phone);
    }

    /**
     * The seed data in use (config, version, prices, catalogues...), live: a test may change it,
     * e.g. a newer version or another registerType. start() after stop() reloads it.
     */
    public static JsonObject seed() {
        return seed;
    }

    // ------------------------------------------------------------------ plumbing

    /** One request: query, form and top-level JSON fields merged, keys compared without case. */
    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> parts = new HashMap<>();
        String msg = "成功";

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The calling user: userId, or id where a call carries the caller in it. */
        User me() {
            User u = users.get(s("userId"));
            if (u == null) {
                u = users.get(s("id"));
            }
            if (u == null) {
                throw new Fail(401, "用户不存在，请重新登录");
            }
            return u;
        }

        User other(String k) {
            User u = users.get(s(k));
            if (u == null) {
                throw new Fail(404, "用户不存在");
            }
            return u;
        }
    }

    /** An answer other than 200: its status and message reach the app in the envelope. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static void on(String path, Function<Req, Object> h) {
        ROUTES.put(path, h);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req(path);
            addForm(r, ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(r, raw, type);
            } else if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.body = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> en : r.body.entrySet()) {
                        if (en.getValue().isJsonPrimitive()) {
                            r.p.put(en.getKey().toLowerCase(Locale.ROOT), en.getValue().getAsString());
                        }
                    }
                }
            } else if (raw.length > 0) {
                addForm(r, new String(raw, StandardCharsets.UTF_8));
            }
            Function<Req, Object> h = ROUTES.get(path);
            if (h == null && "POST".equals(ex.getRequestMethod()) && r.parts.containsKey("file")) {
                send(ex, 200, GSON.toJson(upload(r)).getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            if (h == null) {
                byte[] f = files.get(path.substring(1));
                if (f == null && path.indexOf('/', 1) > 0) { // /<bucket>/<key> or /files/<bucket>/<key>
                    f = files.get(path.substring(path.lastIndexOf('/') + 1));
                }
                send(ex, f == null ? 404 : 200, f == null ? "not found".getBytes() : f, "application/octet-stream");
                return;
            }
            JsonObject env = new JsonObject();
            try {
                Object data = h.apply(r);
                env.addProperty("status", 200);
                env.addProperty("msg", r.msg);
                if (data != null) {
                    env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            } catch (Fail f) {
                env.addProperty("status", f.status);
                env.addProperty("msg", f.getMessage());
            }
            env.addProperty("timestamps", now());
            send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(RND.nextLong()));
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            o.write(buf, 0, n);
        }
        return o.toByteArray();
    }

    private static void addForm(Req r, String q) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] raw, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.put(m.group(1), bytes);
            r.p.put(m.group(1).toLowerCase(Locale.ROOT), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /**
     * A Qiniu form upload (multipart with token, key and file): stores the bytes under the key
     * (a fresh one if none is sent) and answers {key, hash} as the upload host does.
     */
    static synchronized JsonObject upload(Req r) {
        // Unlike Qiniu, which by default names an upload without a key after its content hash, a
        // missing key here gets a random UUID, and the upload token is never checked.
        String key = r.s("key").isEmpty() ? UUID.randomUUID().toString() : r.s("key");
        byte[] b = r.parts.get("file");
        files.put(key, b);
        String hash;
        try {
            // Qiniu's hash is its etag, which puts a marker byte before the URL-safe Base64 SHA-1
            // and hashes large files block by block. This stub answers the plain SHA-1 of the
            // whole body, so the value differs from a real upload's hash.
            hash = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-1").digest(b));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return obj("key", key, "hash", hash);
    }

    // ------------------------------------------------------------------ state helpers

    static synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The page the request asks for (page from 1; rows or pageSize per page, 10 if not sent). */
    static <T> List<T> page(Req r, List<T> all) {
        int page = Math.max(1, r.i("page", 1));
        int rows = r.i("rows", r.i("pageSize", 10));
        if (rows <= 0) {
            rows = 10;
        }
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /**
     * The phone behind Utils.getPhoneStrSign(phone + sysNum): that sign is the Base64 text of the
     * phone followed by sysNum. A plain phone is taken as it is.
     */
    static String phoneOf(Req r) {
        String v = r.s("phone").trim();
        if (!v.matches("1\\d{10}")) {
            for (Base64.Decoder d : new Base64.Decoder[]{Base64.getDecoder(), Base64.getUrlDecoder()}) {
                try {
                    v = new String(d.decode(v.replace("\n", "").replace(' ', '+')), StandardCharsets.UTF_8);
                    break;
                } catch (IllegalArgumentException ignored) {
                }
            }
            String sys = r.s("sysNum").isEmpty() ? "4" : r.s("sysNum");
            if (v.length() > 11 && v.endsWith(sys)) {
                v = v.substring(0, v.length() - sys.length());
            }
        }
        return v;
    }

    static User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(str(u.app, "phoneNum"))) {
                return u;
            }
        }
        return null;
    }

    static void sendCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": code " + code);
    }

    static void checkCode(String phone, String code, boolean use) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail(402, "验证码错误");
        }
        if (use) {
            codes.remove(phone);
        }
    }

    // ------------------------------------------------------------------ seed

    static synchronized void reset() {
        seq = 100000;
        users.clear();
        codes.clear();
        files.clear();
        for (List<JsonObject> l : List.of(trends, dates, enrolls, hellos, visits, giftDepot, orders, cash, budget, reports)) {
            l.clear();
        }
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json missing beside StubServer", e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = User.create(s.get("phoneNum").getAsString(), s.get("password").getAsString(), s);
            u.desc.addProperty("authRealPhoto", 1);
            u.app.addProperty("registerPay", 1);
        }
        if (ROUTES.isEmpty()) {
            Routes.install();
        }
    }
}
