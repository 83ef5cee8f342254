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
 * It also serves the storage URL that uploads PUT to (/storage/PATH: keeps the bytes, answers GETs,
 * draws a small PNG for screenshot and banner pictures; a PUT to a path get-upload-mode handed out
 * needs its putToken as Authorization). seedDemo() creates the demo account;
 * main(port) starts a server with it for manual runs. failNext(path) makes one request fail.
 */
package standin;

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
import java.util.concurrent.ThreadLocalRandom;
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
        public String phone;
        public String password;
        public String nickname;
        public String avatar;
        public boolean realName;
        public final long registerTime = System.currentTimeMillis();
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

        /** A repeated query parameter (userPhoneIds=1&userPhoneIds=2) as numbers. */
        public List<Long> ids(String name) {
            List<Long> out = new ArrayList<>();
            String v = query.get(name);
            for (String s : v == null ? new String[0] : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(Long.parseLong(s.trim()));
                }
            }
            return out;
        }

        /** A string member of the JSON body, or null. */
        public String str(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A number member of the JSON body, or 0. */
        public long num(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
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

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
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
            String old = null;
            for (Map.Entry<String, String> e : refreshOf.entrySet()) {
                if (e.getValue().equals(c.query("refreshToken"))) {
                    old = e.getKey();
                }
            }
            Map<String, Object> tokens = issueTokens(u);
            synchronized (PersonalRoutes.loginDevices(u)) {
                for (Map<String, Object> d : PersonalRoutes.loginDevices(u)) {
                    if (d.get("token").equals(old)) {
                        d.put("token", tokens.get("accessToken")); // the device's session goes on
                    }
                }
            }
            return tokens;
        });
        startAndLoginRoutes();
        deviceRoutes();
        uploadRoutes();
        AccountRoutes.install(this);
        PhoneRoutes.install(this);
        ControlRoutes.install(this);
        TeamRoutes.install(this);
        OrderRoutes.install(this);
        PersonalRoutes.install(this);
    }

    /** Starts on 127.0.0.1 at the given port (0 = a free one). */
    public PlatformServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.createContext("/storage/", this::storage);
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
        return u != null && u.password != null && u.password.equals(password) ? u : null;
    }

    /** New access and refresh tokens for the user: {userId, accessToken, refreshToken, expiresTime}. */
    public Map<String, Object> issueTokens(User u) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, u);
        refreshTokens.put(refresh, u);
        refreshOf.put(access, refresh);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.id);
        m.put("accessToken", access);
        m.put("refreshToken", refresh);
        m.put("expiresTime", System.currentTimeMillis() + 30 * 60 * 1000L);
        return m;
    }

    /** New tokens for a sign-in; the calling device (its cuid, User-Agent and the login type) is
     *  listed as a login device of the user, in place of an earlier sign-in of that device. */
    Map<String, Object> signIn(Call c, User u, String loginType) {
        Map<String, Object> tokens = issueTokens(u);
        String cuid = c.header("cuid");
        String agent = c.header("user-agent");
        List<Map<String, Object>> devices = PersonalRoutes.loginDevices(u);
        synchronized (devices) {
            devices.removeIf(d -> cuid != null && cuid.equals(d.get("imei")));
            devices.add(PersonalRoutes.loginDevice(this, cuid, agent == null || agent.isEmpty() ? "Android" : agent,
                    (String) tokens.get("accessToken"), loginType));
        }
        return tokens;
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

    // ---------------------------------------------------------------- start, login, devices, upload

    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "abc123456";
    /** Agreement categories in id order (agreementId = index + 1) and their titles. */
    private static final String[][] AGREEMENTS = {{"USER_AGREEMENT", "用户协议"}, {"PRIVACY_POLICY", "隐私政策"},
            {"GRANT_AGREEMENT", "授权协议"}, {"PHONE_CLONE_RULE", "云机克隆规则"}, {"PHONE_TEMPLATE_RULE", "云机模板规则"},
            {"PHONE_REPLACE_RULE", "更换云手机规则"}, {"PHONE_GIVE_RULE", "云手机转移规则"}};
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    private final Map<String, String> refreshOf = new ConcurrentHashMap<>();
    private final Map<String, ApiError> failNext = new ConcurrentHashMap<>();
    /** The password rule that reset-password and update-password hold to: 6-16 letters and digits. */
    static final String PASSWORD_RULE = "^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$";
    /** Merchant config answered by merchant/config/getKeys and infra/config/get-config. */
    public final Map<String, String> config = new ConcurrentHashMap<>();
    /** The latest client check-client-version offers (VersionBean fields and its versionCode);
     *  isNewClient is 1 (no newer client) when the request's versionCode is at least that one. */
    public final Map<String, Object> clientVersion = new ConcurrentHashMap<>();
    /** The client numbers get-client-secure-data answers for; others are refused. */
    public final java.util.Set<String> clientNos = ConcurrentHashMap.newKeySet();
    /** Activities get-activity-info answers, by activityType (none unless one is put). */
    public final Map<String, Map<String, Object>> activities = new ConcurrentHashMap<>();
    /** Advertisements by "adPosition"; relative picUrl/url get the server's base URL. */
    public final List<Map<String, Object>> banners = Collections.synchronizedList(new ArrayList<>());
    /** Bytes held at the storage URL (http://127.0.0.1:port/storage/PATH), by PATH. */
    public final Map<String, byte[]> storage = new ConcurrentHashMap<>();
    /** The putToken get-upload-mode issued for each storage PATH. */
    public final Map<String, String> putTokens = new ConcurrentHashMap<>();
    /** Files saved with infra/file/save: id, name, path, url, size and the MD5 of the bytes received. */
    public final List<Map<String, Object>> files = Collections.synchronizedList(new ArrayList<>());
    /** User files from disk/user-file/create: id, userId, fileId, fileName, fileType, app fields. */
    public final List<Map<String, Object>> userFiles = Collections.synchronizedList(new ArrayList<>());
    /** Push tasks by taskId: taskId, phoneId (user phone), userFileId, userId, targetPath, needInstall, state. */
    public final Map<Long, Map<String, Object>> pushTasks = new ConcurrentHashMap<>();
    /** Access keys from security-token: accessKey -> accessSecretKey, userNo, userPhoneId, instanceNo, expireTime. */
    public final Map<String, Map<String, Object>> securityTokens = new ConcurrentHashMap<>();

    private void startAndLoginRoutes() {
        config.put("PHONE_CLONE_BY_BATCH_COUNT_LIMIT", "5");
        config.put("PHONE_CLONE_BY_PHONE_DAY_COUNT_LIMIT", "3");
        config.put("PHONE_CLONE_BY_PHONE_FREQUENCY_LIMIT", "3");
        config.put("PHONE_CLONE_BY_USER_DAY_COUNT_LIMIT", "10");
        config.put("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", "7200");
        config.put("device.phone.replace.switch", "1");
        config.put("invite-activity.switch", "0");
        clientVersion.putAll(map("versionCode", 10700000L, "updateMust", 0, "versionName", "1.7.0", "versionDesc", "", "fileSize", 0L));
        clientNos.add(com.smart.oem.client.BuildConfig.merchantName);
        banners.add(map("adPosition", "device", "id", 1L, "title", "新用户专享", "picUrl", "storage/banner/1.png",
                "url", "storage/help.html", "adType", 1, "relationType", "no", "sort", 1, "viewDuration", 3));
        banners.add(map("adPosition", "device_preview", "id", 2L, "title", "免费领取云手机", "picUrl", "storage/banner/2.png",
                "adType", 2, "relationType", "activity", "sort", 1, "viewDuration", 3, "relationData", map("activityType", "free_phone",
                        "action", "req", "url", "/app-api/promotion/activity/free-phone", "actionData", "{\"activityType\":\"free_phone\"}")));
        storage.put("help.html", "<html><body><h3>在线客服</h3><p>客服工作时间 9:00-21:00</p></body></html>".getBytes(StandardCharsets.UTF_8));

        publicRoute("GET", "/app-api/merchant/client/get-client-secure-data", c -> {
            if (!clientNos.contains(String.valueOf(c.query("clientNo")))) {
                throw new ApiError(1002001000, "客户端不存在");
            }
            return map("tenantId", 1L, "clientId", 1L, "signKey", "standin-sign-key", "serverTime", System.currentTimeMillis());
        });
        publicRoute("POST", "/app-api/merchant/client/check-client-version", c -> {
            Map<String, Object> v = new LinkedHashMap<>(clientVersion);
            v.put("isNewClient", c.num("versionCode") >= ((Number) v.get("versionCode")).longValue() ? 1 : 0);
            return v;
        });
        publicRoute("GET", "/app-api/cms/agreement/get-name", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String cat : String.valueOf(c.query("categorys")).split(",")) {
                for (int i = 0; i < AGREEMENTS.length; i++) {
                    if (AGREEMENTS[i][0].equals(cat)) {
                        out.add(map("agreementId", String.valueOf(i + 1), "title", AGREEMENTS[i][1], "category", cat));
                    }
                }
            }
            return out;
        });
        publicRoute("GET", "/app-api/cms/agreement/get-content", c -> {
            String id = String.valueOf(c.query("agreementId"));
            int i = id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
            if (i < 0 || i >= AGREEMENTS.length) {
                throw new ApiError(1004001000, "协议不存在");
            }
            String title = AGREEMENTS[i][1];
            return map("agreementId", id, "title", title, "content", "<html><body><h3>" + title + "</h3><p>欢迎使用"
                    + c.query("appName") + "。本" + title + "由" + c.query("companyName") + "制定，请您在使用服务前仔细阅读。</p></body></html>");
        });
        publicRoute("GET", "/app-api/cms/advertisement/list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (banners) {
                for (Map<String, Object> b : banners) {
                    if (b.get("adPosition").equals(c.query("adPosition"))) {
                        Map<String, Object> m = new LinkedHashMap<>(b);
                        for (String k : new String[]{"picUrl", "url"}) {
                            if (m.get(k) != null && !String.valueOf(m.get(k)).startsWith("http")) {
                                m.put(k, baseUrl() + m.get(k));
                            }
                        }
                        out.add(m);
                    }
                }
            }
            return out;
        });
        publicRoute("POST", "/app-api/merchant/auth/send-sms-code", c -> {
            String mobile = c.str("mobile");
            if (mobile == null || mobile.isEmpty()) {
                throw new ApiError(1002014001, "手机号不能为空");
            }
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            smsCodes.put(mobile + "#" + c.num("scene"), code);
            lastSms.put(mobile, code);
            return true;
        });
        publicRoute("POST", "/app-api/merchant/auth/sms-login", c -> {
            String mobile = String.valueOf(c.str("mobile"));
            if (!useSmsCode(mobile, 1, c.str("code"))) {
                throw new ApiError(1002014000, "验证码不正确或已失效");
            }
            User u = user(mobile);
            return signIn(c, u != null ? u : addUser(mobile, null), "验证码登录");
        });
        publicRoute("POST", "/app-api/merchant/auth/login", c -> {
            User u = checkPassword(String.valueOf(c.str("mobile")), c.str("password"));
            if (u == null) {
                throw new ApiError(1004003000, "手机号或密码不正确");
            }
            return signIn(c, u, "密码登录");
        });
        route("POST", "/app-api/merchant/auth/logout", c -> {
            String access = c.header("authorization").substring(7).trim();
            accessTokens.remove(access);
            String refresh = refreshOf.remove(access);
            if (refresh != null) {
                refreshTokens.remove(refresh);
            }
            return true;
        });
        route("GET", "/app-api/merchant/user/get", c -> {
            User u = c.user();
            return map("userNo", String.valueOf(u.id), "nickname", u.nickname, "mobile", u.phone, "avatar", u.avatar,
                    "registerTime", u.registerTime, "realName", u.realName);
        });
        publicRoute("GET", "/app-api/merchant/config/getKeys", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String k : String.valueOf(c.query("keys")).split(",")) {
                if (config.containsKey(k)) {
                    out.add(map("configKey", k, "value", config.get(k)));
                }
            }
            return out;
        });
        publicRoute("POST", "/app-api/infra/config/get-config", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            JsonElement keys = c.json().get("keys");
            for (JsonElement k : keys != null && keys.isJsonArray() ? keys.getAsJsonArray() : new JsonArray()) {
                String v = config.get(k.getAsString());
                if (v != null) {
                    out.add(map("configKey", k.getAsString(), "value", v.matches("-?\\d+") ? Integer.parseInt(v) : 0));
                }
            }
            return out;
        });
        publicRoute("GET", "/app-api/merchant/customer-service/get", c ->
                map("channelCode", "1", "channelValue", baseUrl() + "storage/help.html", "channelPicture", null));
        route("POST", "/app-api/promotion/activity/get-activity-info", c -> activities.get(String.valueOf(c.str("activityType"))));
        route("POST", "/app-api/promotion/activity/free-phone", c -> {
            if (c.user().extra.putIfAbsent("freePhone", true) != null) {
                throw new ApiError(1008002001, "您已领取过免费云机");
            }
            addPhone(c.user(), "免费云手机", System.currentTimeMillis() + 24 * 3600 * 1000L).put("marks", new String[]{"TRIAL"});
            return map("code", 0, "msg", "领取成功，免费云手机已加入列表");
        });
    }

    private void deviceRoutes() {
        route("GET", "/app-api/device/user/phone/list", c -> {
            String group = c.query("groupId");
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (c.user().phones) {
                for (Map<String, Object> p : c.user().phones) {
                    if (group == null || String.valueOf(p.get("groupId")).equals(group)) {
                        all.add(p);
                    }
                }
            }
            int no = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageNo", "1")));
            int size = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageSize", "10")));
            List<Map<String, Object>> page = new ArrayList<>(all.subList(Math.min((no - 1) * size, all.size()), Math.min(no * size, all.size())));
            return map("pageNo", no, "pageSize", size, "total", all.size(), "list", page);
        });
        route("GET", "/app-api/device/user/phone/status", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : c.ids("userPhoneIds")) {
                Map<String, Object> p = findPhone(c.user(), id);
                if (p != null) {
                    out.add(map("id", p.get("phoneId"), "userPhoneId", id, "onlineStatus", p.get("onlineStatus"),
                            "maintainStatus", p.get("maintainStatus"), "rootStatus", p.get("rootStatus")));
                }
            }
            return out;
        });
        route("PUT", "/app-api/device/user/phone/screenshot", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : c.ids("userPhoneIds")) {
                if (findPhone(c.user(), id) != null) {
                    out.add(map("userPhoneId", id, "picUrl", baseUrl() + "storage/screenshot/" + id + ".png?t=" + System.currentTimeMillis()));
                }
            }
            return out;
        });
        route("GET", "/app-api/device/phone-group/simple-list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long ungrouped = c.user().phones.stream().filter(p -> String.valueOf(p.get("groupId")).equals("0")).count();
            out.add(map("id", 0L, "groupName", "默认分组", "phoneCnt", ungrouped)); // the phones in no group
            synchronized (c.user().groups) {
                for (Map<String, Object> g : c.user().groups) {
                    long n = c.user().phones.stream().filter(p -> String.valueOf(p.get("groupId")).equals(String.valueOf(g.get("id")))).count();
                    out.add(map("id", g.get("id"), "groupName", g.get("groupName"), "phoneCnt", n));
                }
            }
            return out;
        });
        route("POST", "/app-api/device/user/phone/security-token", c -> {
            Map<String, Object> p = phone(c.user(), Long.parseLong(String.valueOf(c.query("userPhoneId"))));
            if ((Long) p.get("expireTime") <= System.currentTimeMillis()) {
                throw new ApiError(1030001012, "云手机已到期");
            }
            String key = "AK" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            String secret = UUID.randomUUID().toString().replace("-", "");
            long valid = Long.parseLong(c.query.getOrDefault("validTime", "86400"));
            securityTokens.put(key, map("accessSecretKey", secret, "userNo", String.valueOf(c.user().id), "userPhoneId", p.get("userPhoneId"),
                    "instanceNo", p.get("instanceNo"), "expireTime", System.currentTimeMillis() + valid * 1000));
            return map("accessKey", key, "accessSecretKey", secret, "userNo", String.valueOf(c.user().id));
        });
        route("GET", "/app-api/device/user/phone/get-extend-batch", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : c.ids("userPhoneIds")) {
                Map<String, Object> p = findPhone(c.user(), id);
                if (p != null) {
                    String[] wh = String.valueOf(p.get("resolution")).split("x");
                    out.add(map("userPhoneId", id, "resolutionType", p.getOrDefault("resolutionType", "CUSTOM"), "resolution", p.get("resolution"),
                            "instanceWidth", Integer.parseInt(wh[0]), "instanceHeight", Integer.parseInt(wh[1])));
                }
            }
            return out;
        });
    }

    private void uploadRoutes() {
        route("POST", "/app-api/infra/file/get-upload-mode", c -> {
            Map<String, Object> hit = find(files, "md5", String.valueOf(c.str("fileMd5")).toLowerCase());
            if (hit != null) {
                return map("mode", "HIT", "file", map("id", hit.get("id"), "url", hit.get("url")));
            }
            String suffix = c.str("fileSuffix");
            String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + (suffix == null || suffix.isEmpty() ? "" : "." + suffix);
            String putToken = UUID.randomUUID().toString();
            putTokens.put(path, putToken);
            return map("mode", "CLOUD", "cloudConfig", map("path", path, "url", baseUrl() + "storage/" + path,
                    "putToken", putToken));
        });
        route("POST", "/app-api/infra/file/save", c -> {
            String path = c.str("filePath");
            byte[] bytes = path == null ? null : storage.get(path);
            if (bytes == null) {
                throw new ApiError(1001003000, "文件不存在，请重新上传");
            }
            String md5 = md5(bytes);
            if (!md5.equalsIgnoreCase(String.valueOf(c.str("fileMd5")))) {
                throw new ApiError(1001003001, "文件校验失败，请重新上传");
            }
            Map<String, Object> f = map("id", nextId(), "name", c.str("fileName"), "path", path,
                    "url", baseUrl() + "storage/" + path, "size", (long) bytes.length, "md5", md5);
            files.add(f);
            return f;
        });
        route("GET", "/app-api/infra/file/download-url", c -> {
            Map<String, Object> f = find(files, "id", Long.parseLong(String.valueOf(c.query("fileId"))));
            if (f == null) {
                throw new ApiError(1001003000, "文件不存在");
            }
            return map("url", f.get("url"));
        });
        route("POST", "/app-api/disk/user-file/create", c -> {
            if (find(files, "id", c.num("fileId")) == null) {
                throw new ApiError(1005003001, "文件不存在，请重新上传");
            }
            long id = nextId();
            userFiles.add(map("id", id, "userId", c.user().id, "fileId", c.num("fileId"), "fileName", c.str("fileName"),
                    "fileType", c.str("fileType"), "iconFileId", c.num("iconFileId"), "appName", c.str("appName"),
                    "appPackage", c.str("appPackage"), "versionCode", c.num("versionCode"), "versionName", c.str("versionName")));
            return id;
        });
        route("POST", "/app-api/disk/user-file-push-record/push", c -> {
            Map<String, Object> uf = find(userFiles, "id", c.num("userFileId"));
            if (uf == null || !uf.get("userId").equals(c.user().id)) {
                throw new ApiError(1005003002, "用户文件不存在");
            }
            JsonElement phoneIds = c.json().get("phoneIds");
            JsonElement taskIds = c.json().get("taskIds");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; phoneIds != null && i < phoneIds.getAsJsonArray().size(); i++) {
                long phoneId = phoneIds.getAsJsonArray().get(i).getAsLong();
                if (find(c.user().phones, "phoneId", phoneId) == null) phone(c.user(), phoneId); // the app sends phoneIds; a userPhoneId is taken too
                long taskId = taskIds != null && i < taskIds.getAsJsonArray().size() ? taskIds.getAsJsonArray().get(i).getAsLong() : nextId();
                pushTasks.put(taskId, map("taskId", taskId, "phoneId", phoneId, "userFileId", uf.get("id"), "userId", c.user().id,
                        "fileName", uf.get("fileName"), "targetPath", c.str("targetPath"), "needInstall", c.num("needInstall"),
                        "state", c.num("needInstall") == 1 ? "INSTALL_SUCCESS" : "DOWNLOAD_SUCCESS"));
                out.add(map("taskId", taskId, "phoneId", phoneId, "userFileId", uf.get("id")));
            }
            return out;
        });
        route("GET", "/app-api/disk/user-file-push-record/get-progress-by-ids", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : c.ids("taskIds")) {
                Map<String, Object> t = pushTasks.get(id);
                if (t != null) {
                    out.add(map("taskId", id, "state", t.get("state"), "errorCode", null));
                }
            }
            return out;
        });
    }

    /** Creates the demo account (once): DEMO_PHONE / DEMO_PASSWORD, group "办公" holding the first of
     *  three phones: one with 30 days left, one expiring in 90 minutes, one expired a day ago. */
    public User seedDemo() {
        User u = user(DEMO_PHONE);
        if (u != null) {
            return u;
        }
        u = addUser(DEMO_PHONE, DEMO_PASSWORD);
        u.nickname = "演示用户";
        long now = System.currentTimeMillis();
        Map<String, Object> group = addGroup(u, "办公");
        addPhone(u, "我的云手机", now + 30L * 24 * 3600 * 1000).put("groupId", group.get("id"));
        addPhone(u, "即将到期", now + 90 * 60 * 1000L);
        addPhone(u, "已到期", now - 24 * 3600 * 1000L);
        return u;
    }

    /** Adds a phone: the fields InstancePhoneRes.InstancePhone reads, plus its status and resolution. */
    public Map<String, Object> addPhone(User u, String name, long expireTime) {
        long id = nextId();
        long phoneId = nextId();
        Map<String, Object> p = Collections.synchronizedMap(map("userPhoneId", id, "phoneId", phoneId, "instanceNo", "INS" + phoneId,
                "phoneNo", "CP" + id, "phoneName", name, "expireTime", expireTime, "status", 1, "groupId", 0L,
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                "productSpuId", 1L, "productSkuId", 1L, "phoneGradeId", 1L, "ownership", 0, "mode", 0, "marks", new String[0],
                "onlineStatus", 0, "maintainStatus", 0, "rootStatus", 0, "resolution", "720x1280"));
        u.phones.add(p);
        return p;
    }

    public Map<String, Object> addGroup(User u, String name) {
        Map<String, Object> g = Collections.synchronizedMap(map("id", nextId(), "groupName", name));
        u.groups.add(g);
        return g;
    }

    /** The user's phone by userPhoneId, or null. */
    public Map<String, Object> findPhone(User u, long userPhoneId) {
        return find(u.phones, "userPhoneId", userPhoneId);
    }

    private Map<String, Object> phone(User u, long userPhoneId) {
        Map<String, Object> p = findPhone(u, userPhoneId);
        if (p == null) {
            throw new ApiError(1030001001, "云手机不存在");
        }
        return p;
    }

    /** The last SMS code sent to the phone (any scene), or null. */
    public String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** True (and the code is used up) when it is the one last sent to the phone for this scene. */
    public boolean useSmsCode(String phone, int scene, String code) {
        return code != null && smsCodes.remove(phone + "#" + scene, code);
    }

    /** The next request to this path is refused once (code 500); "/storage/" fails the next upload PUT. */
    public void failNext(String path) {
        failNext(path, 500, "服务繁忙，请稍后再试");
    }

    public void failNext(String path, int code, String msg) {
        failNext.put(path, new ApiError(code, msg));
    }

    /** The saved file (infra/file/save) with this MD5, or null. */
    public Map<String, Object> fileByMd5(String md5) {
        return find(files, "md5", md5.toLowerCase());
    }

    /** MD5 (lowercase hex) of what the storage URL received at this path, or null. */
    public String receivedMd5(String path) {
        byte[] b = storage.get(path);
        return b == null ? null : md5(b);
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A map of the given key/value pairs, in order (values may be null). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        synchronized (list) {
            for (Map<String, Object> m : list) {
                if (String.valueOf(value).equals(String.valueOf(m.get(key)))) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The storage URL: PUT keeps the bytes, GET returns them; a missing *.png is drawn (screenshots, banners). */
    private void storage(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath().substring("/storage/".length());
        hits.computeIfAbsent(method + " /storage/" + path, k -> new AtomicInteger()).incrementAndGet();
        byte[] in = readBytes(ex.getRequestBody());
        byte[] out = new byte[0];
        int status = 200;
        if (failNext.remove("/storage/" + path) != null || "PUT".equals(method) && failNext.remove("/storage/") != null) {
            status = 500;
        } else if ("PUT".equals(method) && putTokens.containsKey(path)
                && !putTokens.get(path).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            status = 403;
        } else if ("PUT".equals(method)) {
            storage.put(path, in);
        } else {
            out = storage.get(path);
            if (out == null && path.endsWith(".png")) {
                out = png(72, 128, 0x3060a0 + (path.hashCode() & 0x3f3f3f));
            }
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        }
        ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png"
                : path.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        pngChunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(StandardCharsets.US_ASCII));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** Starts on the given port (default 8080) with the demo account, for manual runs. */
    public static void main(String[] args) throws IOException {
        PlatformServer s = new PlatformServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.seedDemo();
        System.out.println("PlatformServer at " + s.baseUrl() + " demo account " + DEMO_PHONE + " / " + DEMO_PASSWORD);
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
            ApiError fail = failNext.remove(path);
            if (fail != null) {
                throw fail;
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
        byte[] b = readBytes(in);
        return b.length == 0 ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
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
                m.merge(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"), (a, b) -> a + "," + b);
            } catch (Exception e) {
                m.merge(k, v, (a, b) -> a + "," + b);
            }
        }
        return m;
    }
}
