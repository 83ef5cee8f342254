/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for personal data, security, settings, login devices and new-device identity.
 * user/update sets the nickname (1..20 characters) and the avatar (a file saved with infra/file/save);
 * send-sms-code-logging sends a code to the signed-in user's own number (scene from the body);
 * can-change-mobile, validate-sms-code (the old number's code) and change-mobile (the new number and its
 * code) move the account to a new number; update-password and unregister take a code of scene 3 / 5;
 * real-name checks the ID's check digit (1004001008) and that no other account holds it (1004001007).
 * Login devices: each sign-in (PlatformServer.signIn) lists the device (its "cuid" header, User-Agent
 * and login type) as one of the user's login devices; deleting one ends its session; the calling
 * device can't be deleted.
 * New-device identity: a catalogue of makers and models; get-mock-params draws new identity values
 * (all or one kind) for a model, and mock/batch-mock give the phones that model with the values
 * drawn last (fresh ones if none). Each change is logged (mock-log-list); a phone that is offline
 * (onlineStatus != 0) when it is changed logs a failure and keeps its identity. mock-by-id RECOVER
 * puts back (as a new logged change) the identity a completed change replaced, RETRY applies a
 * failed change again. Phones with less than 5 minutes left are refused.
 */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static standin.PlatformServer.map;

final class PersonalRoutes {
    private static final String[][] MODELS = {
            {"小米", "Xiaomi", "Xiaomi 13", "2211133C"}, {"小米", "Xiaomi", "Redmi K60", "23013RK75C"},
            {"华为", "HUAWEI", "Mate 50", "DCO-AL00"}, {"华为", "HUAWEI", "nova 10", "NCO-AL00"},
            {"OPPO", "OPPO", "Find X6", "PGFM10"}, {"vivo", "vivo", "X90", "V2241A"}};
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    private PersonalRoutes() {
    }

    static void install(PlatformServer s) {
        Map<String, Long> boundIds = new ConcurrentHashMap<>();

        s.route("PUT", "/app-api/merchant/user/update", c -> {
            PlatformServer.User u = c.user();
            String nickname = c.str("nickname");
            if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > 20)) {
                throw new PlatformServer.ApiError(1004001010, "昵称长度为1-20个字符");
            }
            if (c.num("avatar") > 0) {
                Map<String, Object> file = null;
                synchronized (s.files) {
                    for (Map<String, Object> f : s.files) {
                        if (f.get("id").equals(c.num("avatar"))) {
                            file = f;
                        }
                    }
                }
                if (file == null) {
                    throw new PlatformServer.ApiError(1001003000, "文件不存在");
                }
                u.avatar = String.valueOf(file.get("url"));
            }
            if (nickname != null) {
                u.nickname = nickname;
            }
            return true;
        });
        s.route("POST", "/app-api/merchant/auth/send-sms-code-logging", c -> {
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            s.smsCodes.put(c.user().phone + "#" + c.num("scene"), code);
            s.lastSms.put(c.user().phone, code);
            return true;
        });
        s.route("PUT", "/app-api/merchant/user/can-change-mobile", c -> c.user().phone.equals(c.str("mobile")));
        s.route("POST", "/app-api/merchant/auth/validate-sms-code", c -> {
            if (!s.useSmsCode(String.valueOf(c.str("mobile")), (int) c.num("scene"), c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            if (c.user().phone.equals(c.str("mobile"))) {
                c.user().extra.put("oldMobileVerified", true);
            }
            return true;
        });
        s.route("PUT", "/app-api/merchant/user/change-mobile", c -> {
            PlatformServer.User u = c.user();
            String mobile = String.valueOf(c.str("mobile"));
            if (u.extra.get("oldMobileVerified") == null) {
                throw new PlatformServer.ApiError(1004001011, "请先验证原手机号");
            }
            if (!mobile.matches("1\\d{10}")) {
                throw new PlatformServer.ApiError(1004001012, "手机号格式不正确");
            }
            if (s.user(mobile) != null) {
                throw new PlatformServer.ApiError(1004001013, "该手机号已被绑定");
            }
            if (!s.useSmsCode(mobile, 2, c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            u.extra.remove("oldMobileVerified");
            s.usersByPhone.remove(u.phone);
            u.phone = mobile;
            s.usersByPhone.put(mobile, u);
            return true;
        });
        s.route("PUT", "/app-api/merchant/user/update-password", c -> {
            PlatformServer.User u = c.user();
            String password = c.str("password");
            if (password == null || !password.matches(PlatformServer.PASSWORD_RULE)) {
                throw new PlatformServer.ApiError(1004001014, "密码需为6-16位字母和数字组合");
            }
            if (!s.useSmsCode(u.phone, 3, c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            u.password = password;
            return true;
        });
        s.route("PUT", "/app-api/merchant/user/unregister", c -> {
            PlatformServer.User u = c.user();
            if (!s.useSmsCode(u.phone, 5, c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            s.usersByPhone.remove(u.phone, u);
            s.expireAccessToken(accessToken(c));
            boundIds.values().removeIf(id -> id == u.id);
            return true;
        });
        s.route("POST", "/app-api/merchant/user/real-name", c -> {
            PlatformServer.User u = c.user();
            String id = String.valueOf(c.str("identityId")).toUpperCase();
            String name = c.str("identityName");
            if (name == null || name.trim().isEmpty() || !id.matches("\\d{17}[0-9X]")) {
                throw new PlatformServer.ApiError(1004001008, "身份信息不正确");
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK.charAt(sum % 11) != id.charAt(17)) {
                throw new PlatformServer.ApiError(1004001008, "身份信息不正确");
            }
            Long holder = boundIds.putIfAbsent(id, u.id);
            if (holder != null && holder != u.id) {
                throw new PlatformServer.ApiError(1004001007, "身份信息已被绑定");
            }
            u.realName = true;
            return true;
        });

        s.route("GET", "/app-api/merchant/user/login-device-list", c -> {
            List<Map<String, Object>> devices = loginDevices(c.user());
            synchronized (devices) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> d : devices) {
                    Map<String, Object> m = new LinkedHashMap<>(d);
                    m.remove("token");
                    out.add(m);
                }
                return out;
            }
        });
        s.route("DELETE", "/app-api/merchant/user/delete-login-device", c -> {
            List<Map<String, Object>> devices = loginDevices(c.user());
            synchronized (devices) {
                for (Map<String, Object> d : devices) {
                    if (d.get("id").equals(c.num("id"))) {
                        if (d.get("token").equals(accessToken(c))) {
                            throw new PlatformServer.ApiError(1004001015, "不能删除当前登录设备");
                        }
                        devices.remove(d);
                        s.expireAccessToken(String.valueOf(d.get("token")));
                        return true;
                    }
                }
            }
            throw new PlatformServer.ApiError(1004001016, "登录设备不存在");
        });

        s.route("GET", "/app-api/device/phone-mock-model/list-manufacturer", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < MODELS.length; i++) {
                if (i == 0 || !MODELS[i][0].equals(MODELS[i - 1][0])) {
                    out.add(map("id", (long) i + 1, "name", MODELS[i][0], "manufacturer", MODELS[i][1]));
                }
            }
            return out;
        });
        s.route("GET", "/app-api/device/phone-mock-model/list", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < MODELS.length; i++) {
                if (MODELS[i][0].equals(c.query("manufacturer"))) {
                    out.add(model(i));
                }
            }
            return out;
        });
        s.route("GET", "/app-api/device/phone-mock-model/current", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : c.ids("userPhoneIds")) {
                Map<?, ?> identity = (Map<?, ?>) phone(s, c.user(), id).get("identity");
                if (identity != null) {
                    out.add(map("id", identity.get("mockModelId"), "name", identity.get("model"), "manufacturer",
                            identity.get("manufacturer"), "brand", identity.get("brand"), "model", identity.get("model"), "userPhoneId", id));
                }
            }
            return out;
        });
        s.route("GET", "/app-api/device/phone-mock-model/get-mock-params", c -> {
            int index = modelIndex(c.query("mockModelId"));
            String type = c.query.getOrDefault("paramType", "ALL");
            @SuppressWarnings("unchecked")
            Map<Integer, Map<String, Object>> draws = (Map<Integer, Map<String, Object>>)
                    c.user().extra.computeIfAbsent("mockDraws", k -> new ConcurrentHashMap<>());
            Map<String, Object> fresh = identity(index);
            Map<String, Object> draw = new LinkedHashMap<>(draws.getOrDefault(index, fresh));
            for (String[] kind : new String[][]{{"IMEI", "imei"}, {"ANDROID_ID", "androidId"}, {"WIFI_MAC", "wifiMac"}, {"SERIAL_NO", "serialNo"}}) {
                if ("ALL".equals(type) || kind[0].equals(type)) {
                    draw.put(kind[1], fresh.get(kind[1]));
                }
            }
            draws.put(index, draw);
            return draw;
        });
        PlatformServer.Handler mock = c -> {
            int index = modelIndex(String.valueOf(c.str("mockModelId")));
            List<Map<String, Object>> phones = new ArrayList<>();
            for (JsonElement e : c.json().getAsJsonArray("userPhoneIds")) {
                Map<String, Object> p = phone(s, c.user(), e.getAsLong());
                if ((Long) p.get("expireTime") - System.currentTimeMillis() < 300_000L) {
                    throw new PlatformServer.ApiError(1030001013, "云手机" + p.get("phoneNo") + "剩余时间不足");
                }
                phones.add(p);
            }
            @SuppressWarnings("unchecked")
            Map<Integer, Map<String, Object>> draws = (Map<Integer, Map<String, Object>>) c.user().extra.get("mockDraws");
            Map<String, Object> draw = draws == null ? null : draws.remove(index);
            for (Map<String, Object> p : phones) {
                Map<String, Object> values = draw != null && phones.size() == 1 ? draw : identity(index);
                Map<String, Object> log = map("id", s.nextId(), "userPhoneId", p.get("userPhoneId"), "phoneNo", p.get("phoneNo"),
                        "phoneName", p.get("phoneName"), "status", 1, "mockStatus", 1, "userSetTime", 0L,
                        "createTime", System.currentTimeMillis());
                log.putAll(values);
                mockLogs(c.user()).add(0, Collections.synchronizedMap(log));
                apply(p, log);
            }
            return true;
        };
        s.route("POST", "/app-api/device/phone-mock-model/mock", mock);
        s.route("POST", "/app-api/device/phone-mock-model/batch-mock", mock);
        s.route("GET", "/app-api/device/phone-mock-model/mock-log-list", c -> {
            List<Map<String, Object>> all = mockLogs(c.user());
            int no = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageNo", "1")));
            int size = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageSize", "10")));
            synchronized (all) {
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> log : all.subList(Math.min((no - 1) * size, all.size()), Math.min(no * size, all.size()))) {
                    Map<String, Object> m = new LinkedHashMap<>(log);
                    m.remove("before");
                    page.add(m);
                }
                return map("total", all.size(), "list", page);
            }
        });
        s.route("POST", "/app-api/device/phone-mock-model/mock-by-id", c -> {
            Map<String, Object> log = null;
            synchronized (mockLogs(c.user())) {
                for (Map<String, Object> l : mockLogs(c.user())) {
                    log = String.valueOf(l.get("id")).equals(c.query("mockId")) ? l : log;
                }
            }
            if (log == null || !"LOG".equals(c.query("mockIdType"))) {
                throw new PlatformServer.ApiError(1030002001, "记录不存在");
            }
            Map<String, Object> p = phone(s, c.user(), (Long) log.get("userPhoneId"));
            boolean done = Integer.valueOf(0).equals(log.get("status"));
            if ("RETRY".equals(c.query("mockType")) && !done) {
                return apply(p, log);
            }
            if ("RECOVER".equals(c.query("mockType")) && done) {
                Map<String, Object> back = map("id", s.nextId(), "userPhoneId", p.get("userPhoneId"), "phoneNo", p.get("phoneNo"),
                        "phoneName", p.get("phoneName"), "status", 1, "mockStatus", 1, "userSetTime", 0L, "createTime", System.currentTimeMillis());
                back.putAll((Map<? extends String, ?>) log.get("before"));
                mockLogs(c.user()).add(0, Collections.synchronizedMap(back));
                return apply(p, back);
            }
            throw new PlatformServer.ApiError(1030002002, "当前记录不能执行该操作");
        });
    }

    /** Gives the phone the logged identity unless it is offline; the log records the outcome. */
    private static boolean apply(Map<String, Object> phone, Map<String, Object> log) {
        if (!Integer.valueOf(0).equals(phone.get("onlineStatus"))) {
            log.put("status", 1);
            return true;
        }
        Map<String, Object> identity = new LinkedHashMap<>();
        for (String k : new String[]{"mockModelId", "manufacturer", "brand", "model", "imei", "androidId", "serialNo", "wifiMac"}) {
            identity.put(k, log.get(k));
        }
        log.put("before", phone.containsKey("identity") ? phone.get("identity")
                : map("mockModelId", 0L, "manufacturer", "默认", "brand", "Cloud", "model", "CloudPhone", "imei", phone.get("instanceNo"),
                "androidId", "0", "serialNo", phone.get("phoneNo"), "wifiMac", "02:00:00:00:00:00"));
        phone.put("identity", identity);
        log.put("status", 0);
        log.put("userSetTime", System.currentTimeMillis());
        return true;
    }

    private static Map<String, Object> model(int i) {
        return map("id", (long) i + 1, "name", MODELS[i][2], "manufacturer", MODELS[i][0], "brand", MODELS[i][1], "model", MODELS[i][3]);
    }

    private static int modelIndex(String id) {
        int i = id != null && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
        if (i < 0 || i >= MODELS.length) {
            throw new PlatformServer.ApiError(1030002000, "机型不存在");
        }
        return i;
    }

    /** New identity values for a phone of the model. */
    private static Map<String, Object> identity(int i) {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        StringBuilder imei = new StringBuilder("86");
        while (imei.length() < 15) {
            imei.append(r.nextInt(10));
        }
        String mac = String.format("02:%02x:%02x:%02x:%02x:%02x", r.nextInt(256), r.nextInt(256), r.nextInt(256), r.nextInt(256), r.nextInt(256));
        return map("mockModelId", (long) i + 1, "manufacturer", MODELS[i][0], "brand", MODELS[i][1], "model", MODELS[i][2],
                "imei", imei.toString(), "androidId", Long.toHexString(r.nextLong() | Long.MIN_VALUE),
                "serialNo", Long.toString(r.nextLong(1L << 40, 1L << 50), 36).toUpperCase(), "wifiMac", mac);
    }

    private static Map<String, Object> phone(PlatformServer s, PlatformServer.User u, long userPhoneId) {
        Map<String, Object> p = s.findPhone(u, userPhoneId);
        if (p == null) {
            throw new PlatformServer.ApiError(1030001001, "云手机不存在");
        }
        return p;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> mockLogs(PlatformServer.User u) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent("mockLogs", k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The user's login devices: id, name, imei (the device's cuid), loginTime, loginTypeName, token. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> loginDevices(PlatformServer.User u) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent("loginDevices", k -> Collections.synchronizedList(new ArrayList<>()));
    }

    static Map<String, Object> loginDevice(PlatformServer s, String cuid, String name, String token, String loginType) {
        return map("id", s.nextId(), "name", name, "imei", cuid, "loginTime", System.currentTimeMillis(),
                "loginTypeName", loginType, "token", token);
    }

    private static String accessToken(PlatformServer.Call c) {
        return c.header("authorization").substring(7).trim();
    }
}
