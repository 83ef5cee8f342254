/*
 * Stands in for the cloud-phone platform's REST API (NetConfig.BASEURL, paths under /app-api/),
 * which is not available here. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) with
 * in-memory state: users by phone/password, their access/refresh tokens and per-user lists (phones,
 * groups, ...). Every answer is the envelope the app's BaseResponse reads: {"code","msg","data"};
 * code 0 is success, 401 an unknown or expired access token (sent with HTTP 200, as the app's
 * Repository checks the envelope code and then calls auth/refresh-token once).
 *
 * Adding an endpoint is one line:
 *   server.route("GET", "/app-api/device/user/phone/list", c -> c.user().phones);
 * The handler's return value becomes "data"; throw new PlatformServer.ApiError(code, msg) to
 * refuse. Routes added with route() need a valid access token; publicRoute() ones do not.
 */
package standin;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PlatformServer {

    /** Answers one request; the result is sent as "data" of a code-0 envelope. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refusal: sent as {"code": code, "msg": msg, "data": null}. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One account of the platform and everything it owns. */
    public static class User {
        public final long id;
        public final String phone;
        public String password;
        public String nickname;
        public final List<Map<String, Object>> phones = Collections.synchronizedList(new ArrayList<>());
        public final List<Map<String, Object>> groups = Collections.synchronizedList(new ArrayList<>());
        public final Map<String, Object> extra = new ConcurrentHashMap<>();

        User(long id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.nickname = phone;
        }
    }

    /** One incoming request as a handler sees it. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;
        private final User user;

        Call(String method, String path, Map<String, String> query, Map<String, String> headers, String body, User user) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.user = user;
        }

        /** The signed-in user (routes added with route() always have one). */
        public User user() {
            if (user == null) {
                throw new ApiError(401, "账号未登录");
            }
            return user;
        }

        public String query(String name) {
            return query.get(name);
        }

        /** Request header by name, case-insensitive; null when absent. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public PlatformServer server() {
            return PlatformServer.this;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean needsToken;

        Route(Handler handler, boolean needsToken) {
            this.handler = handler;
            this.needsToken = needsToken;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    /** The last request served (for checking what the app sent). */
    public volatile Call lastCall;

    public PlatformServer() {
        publicRoute("POST", "/app-api/merchant/auth/refresh-token", c -> {
            User u = refreshTokens.remove(String.valueOf(c.query("refreshToken")));
            if (u == null) {
                throw new ApiError(401, "刷新令牌已过期");
            }
            accessTokens.values().removeIf(x -> x == u);
            return issueTokens(u);
        });
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public PlatformServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For NetConfig.BASEURL: "http://127.0.0.1:port/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** An endpoint that needs a valid access token (otherwise code 401). */
    public PlatformServer route(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, new Route(handler, true));
        return this;
    }

    /** An endpoint open without a token (sign-in, secure data, agreements, ...). */
    public PlatformServer publicRoute(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + path, new Route(handler, false));
        return this;
    }

    public User addUser(String phone, String password) {
        User u = new User(ids.incrementAndGet(), phone, password);
        usersByPhone.put(phone, u);
        return u;
    }

    public User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The user whose password matches, or null. */
    public User checkPassword(String phone, String password) {
        User u = usersByPhone.get(phone);
        return u != null && u.password.equals(password) ? u : null;
    }

    /** New access and refresh tokens for the user: {userId, accessToken, refreshToken, expiresTime}. */
    public Map<String, Object> issueTokens(User u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, u);
        refreshTokens.put(refresh, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("accessToken", access);
        m.put("refreshToken", refresh);
        m.put("expiresTime", System.currentTimeMillis() + 30 * 60 * 1000L);
        return m;
    }

    /** Makes an access token unknown, as when it expires. */
    public void expireAccessToken(String accessToken) {
        accessTokens.remove(accessToken);
    }

    /** How many requests "METHOD /path" has had (answered or refused). */
    public int hits(String method, String path) {
        AtomicInteger n = hits.get(method.toUpperCase() + " " + path);
        return n == null ? 0 : n.get();
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String body = read(ex.getRequestBody());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (body != null && headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                query.putAll(parseQuery(body));
            }
            String auth = headers.get("authorization");
            User user = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7).trim()) : null;
            Call call = new Call(method, path, query, headers, body, user);
            lastCall = call;
            hits.computeIfAbsent(method + " " + path, k -> new AtomicInteger()).incrementAndGet();
            Route route = routes.get(method + " " + path);
            if (route == null) {
                throw new ApiError(404, "接口不存在: " + method + " " + path);
            }
            if (route.needsToken && user == null) {
                throw new ApiError(401, "账号未登录");
            }
            Object data = route.handler.handle(call);
            envelope.put("code", 0);
            envelope.put("msg", "");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
            envelope.put("data", null);
        } catch (Exception e) {
            envelope.put("code", 500);
            envelope.put("msg", "系统异常: " + e);
            envelope.put("data", null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.size() == 0 ? null : bos.toString("UTF-8");
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                m.put(k, v);
            }
        }
        return m;
    }
}
