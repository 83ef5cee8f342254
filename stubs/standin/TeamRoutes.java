/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for groups, batch actions, transfer, clone and authorization.
 * Groups live in User.groups; a deleted group's phones go back to group 0. Transfer (give) needs the scene-13 code
 * that send-sms-code-logging (PersonalRoutes) sent to the giver, moves the phones to the recipient (found by mobile
 * or userNo) and keeps one record in both users' extra "givesOut"/"givesIn". Reboot and reset are PhoneRoutes'.
 * Templates (extra "templates") are ready at once (status 4, expiring in 3 days; renew adds 7 days, delete leaves
 * status 5); clones (extra "reductions") succeed at once. A grant (to an account, or by a code redeemed later) is
 * kept in the grantor's "grants" and the grantee's "beGrants": the grantor's phone gets mark GRANTED, the grantee a
 * copy of it marked BE_GRANT (ownership 1) until the grant ends; status "0" unused code, "1" in use, "2" cancelled.
 */
package standin;

import static standin.PlatformServer.map;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class TeamRoutes {
    private static final long DAY = 24 * 3600 * 1000L;

    private TeamRoutes() {
    }

    static void install(PlatformServer s) {
        groups(s);
        transfer(s);
        clone(s);
        grants(s);
    }

    private static void groups(PlatformServer s) {
        s.route("POST", "/app-api/device/phone-group/create", c -> s.addGroup(c.user(), groupName(c)).get("id"));
        s.route("PUT", "/app-api/device/phone-group/update", c -> {
            String name = groupName(c);
            return group(c).put("groupName", name) != null;
        });
        s.route("DELETE", "/app-api/device/phone-group/delete", c -> {
            Map<String, Object> g = group(c);
            c.user().groups.remove(g);
            synchronized (c.user().phones) {
                c.user().phones.stream().filter(p -> same(p.get("groupId"), g.get("id"))).forEach(p -> p.put("groupId", 0L));
            }
            return true;
        });
        s.route("PUT", "/app-api/device/user/phone/set-group", c -> {
            long groupId = c.num("groupId");
            if (groupId != 0 && find(c.user().groups, "id", groupId) == null) {
                throw new PlatformServer.ApiError(1030005001, "分组不存在");
            }
            for (long id : longs(c.json().get("userPhoneIds"))) {
                phone(s, c.user(), id).put("groupId", groupId);
            }
            return true;
        });
    }

    private static String groupName(PlatformServer.Call c) {
        String name = c.str("groupName");
        if (name == null || name.trim().isEmpty()) {
            throw new PlatformServer.ApiError(1030005002, "分组名称不能为空");
        }
        return name;
    }

    private static Map<String, Object> group(PlatformServer.Call c) {
        String id = c.query("id") != null ? c.query("id") : String.valueOf(c.num("id"));
        Map<String, Object> g = find(c.user().groups, "id", Long.parseLong(id));
        if (g == null) {
            throw new PlatformServer.ApiError(1030005001, "分组不存在");
        }
        return g;
    }

    // ------------------------------------------------------------------ transfer

    private static void transfer(PlatformServer s) {
        s.route("PUT", "/app-api/device/user/phone/give-check", c -> {
            for (long id : longs(c.json().get("userPhoneIds"))) {
                Map<String, Object> p = phone(s, c.user(), id);
                if (hasMark(p, "TRIAL") || hasMark(p, "GRANTED") || hasMark(p, "BE_GRANT")
                        || (Long) p.get("expireTime") - System.currentTimeMillis() < DAY) {
                    throw new PlatformServer.ApiError(1030006001, p.get("phoneName") + " 不支持转移");
                }
            }
            return true;
        });
        s.route("PUT", "/app-api/device/user/phone/give", c -> {
            PlatformServer.User u = c.user();
            if (!s.useSmsCode(u.phone, 13, c.str("code"))) {
                throw new PlatformServer.ApiError(1002014000, "验证码不正确或已失效");
            }
            PlatformServer.User to = account(s, c.str("recipientUserNo"));
            if (to == u) {
                throw new PlatformServer.ApiError(1030006002, "不能转移给自己");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (long id : longs(c.json().get("userPhoneIds"))) {
                Map<String, Object> p = phone(s, u, id);
                u.phones.remove(p);
                p.put("groupId", 0L);
                to.phones.add(p);
                items.add(map("userPhoneId", id, "phoneName", p.get("phoneName"), "phoneNo", p.get("phoneNo"), "status", 3,
                        "osType", "Android", "os", "10"));
            }
            String giveNo = "GV" + s.nextId();
            Map<String, Object> record = map("giveNo", giveNo, "createTime", System.currentTimeMillis(),
                    "recipientUser", to.phone, "oldUserNo", u.phone, "itemList", items);
            list(u, "givesOut").add(0, record);
            list(to, "givesIn").add(0, record);
            return giveNo;
        });
        s.route("GET", "/app-api/device/phone-give-record/list", c ->
                page(c, list(c.user(), "2".equals(c.query("giveType")) ? "givesIn" : "givesOut")));
    }

    // ------------------------------------------------------------------ clone

    private static void clone(PlatformServer s) {
        s.route("GET", "/app-api/device/phone-snapshot/list", c -> page(c, list(c.user(), "templates")));
        s.route("POST", "/app-api/device/phone-snapshot/create", c -> {
            Map<String, Object> p = phone(s, c.user(), c.num("userPhoneId"));
            String name = c.str("templateName");
            if (name == null || name.trim().isEmpty()) {
                throw new PlatformServer.ApiError(1030007001, "模板名称不能为空");
            }
            long now = System.currentTimeMillis();
            list(c.user(), "templates").add(0, map("id", (int) s.nextId(), "userTemplateName", name, "status", 4,
                    "expireTime", String.valueOf(now + 3 * DAY), "createTime", String.valueOf(now), "fileSize", 3L * 1024 * 1024,
                    "userPhoneId", p.get("userPhoneId")));
            return "OK";
        });
        s.route("PUT", "/app-api/device/phone-snapshot/rename", c -> template(c, 4).put("userTemplateName", c.str("templateName")) != null);
        s.route("PUT", "/app-api/device/phone-snapshot/renew", c -> {
            Map<String, Object> t = template(c, 4);
            return t.put("expireTime", String.valueOf(Long.parseLong((String) t.get("expireTime")) + 7 * DAY)) != null;
        });
        s.route("DELETE", "/app-api/device/phone-snapshot/delete", c -> template(c, 3, 4, 7).put("status", 5) != null);
        s.route("POST", "/app-api/device/phone-snapshot/retry", c -> template(c, 3).put("status", 4) != null);
        s.route("PUT", "/app-api/device/phone-snapshot/reload", c -> template(c, 4).put("createTime", String.valueOf(System.currentTimeMillis())) != null);
        s.route("GET", "/app-api/device/phone-reduction/list", c -> page(c, list(c.user(), "reductions")));
        s.route("POST", "/app-api/device/phone-reduction/create", c -> {
            Map<String, Object> t = find(list(c.user(), "templates"), "id", c.num("snapshotId"));
            if (t == null || !same(t.get("status"), 4)) {
                throw new PlatformServer.ApiError(1030007002, "模板不可用");
            }
            List<Long> ids = longs(c.json().get("userPhoneIds"));
            if (ids.isEmpty() || ids.size() > Integer.parseInt(s.config.getOrDefault("PHONE_CLONE_BY_BATCH_COUNT_LIMIT", "5"))) {
                throw new PlatformServer.ApiError(1030007003, "云手机数量超出限制");
            }
            List<Map<String, Object>> infos = new ArrayList<>();
            for (long id : ids) {
                Map<String, Object> p = phone(s, c.user(), id);
                if (hasMark(p, "TRIAL") || hasMark(p, "GRANTED") || hasMark(p, "BE_GRANT")) {
                    throw new PlatformServer.ApiError(1030007004, p.get("phoneName") + " 不支持克隆");
                }
                infos.add(map("phoneNo", p.get("phoneNo"), "status", 3));
            }
            String no = "CL" + s.nextId();
            list(c.user(), "reductions").add(0, map("reductionNo", no, "templateName", t.get("userTemplateName"),
                    "createTime", String.valueOf(System.currentTimeMillis()), "fileSize", t.get("fileSize"), "cloneInfos", infos));
            return no;
        });
    }

    private static Map<String, Object> template(PlatformServer.Call c, Integer... statuses) {
        Map<String, Object> t = find(list(c.user(), "templates"), "id", c.num("id"));
        if (t == null || !Arrays.asList(statuses).contains((Integer) t.get("status"))) {
            throw new PlatformServer.ApiError(1030007002, "模板不可用");
        }
        return t;
    }

    // ------------------------------------------------------------------ authorization

    private static void grants(PlatformServer s) {
        s.route("GET", "/app-api/device/user/phone/grant-get", c -> {
            long id = Long.parseLong(String.valueOf(c.query("userPhoneId")));
            synchronized (list(c.user(), "grants")) {
                for (Map<String, Object> g : list(c.user(), "grants")) {
                    if (same(g.get("userPhoneId"), id) && !"2".equals(g.get("status"))) {
                        return g;
                    }
                }
            }
            return null;
        });
        s.route("PUT", "/app-api/device/user/phone/grant-to-user", c -> {
            PlatformServer.User to = account(s, c.str("userNo"));
            if (to == c.user()) {
                throw new PlatformServer.ApiError(1030008002, "不能授权给自己");
            }
            Map<String, Object> g = newGrant(s, c, "1");
            use(s, g, to);
            return g;
        });
        s.route("POST", "/app-api/device/user/phone/create-grant-code", c -> {
            Map<String, Object> g = newGrant(s, c, "2");
            g.put("grantCode", UUID.randomUUID().toString().replace("-", "").substring(0, 8).toUpperCase());
            return g;
        });
        s.route("PUT", "/app-api/device/user/phone/grant-with-code", c -> {
            Map<String, Object> g = null;
            for (PlatformServer.User u : s.usersByPhone.values()) {
                Map<String, Object> hit = find(list(u, "grants"), "grantCode", String.valueOf(c.str("code")));
                g = hit != null && "0".equals(hit.get("status")) ? hit : g;
            }
            if (g == null) {
                throw new PlatformServer.ApiError(1030008003, "授权码无效或已使用");
            }
            if (same(g.get("grantUserId"), c.user().id)) {
                throw new PlatformServer.ApiError(1030008002, "不能使用自己的授权码");
            }
            use(s, g, c.user());
            return g;
        });
        s.route("PUT", "/app-api/device/user/phone/cancel-grant", c -> {
            Map<String, Object> g = find(list(c.user(), "grants"), "id", Long.parseLong(String.valueOf(c.query("id"))));
            if (g == null || "2".equals(g.get("status"))) {
                throw new PlatformServer.ApiError(1030008004, "授权不存在");
            }
            g.put("status", "2");
            Map<String, Object> p = s.findPhone(c.user(), (Long) g.get("userPhoneId"));
            if (p != null) {
                List<String> marks = new ArrayList<>(Arrays.asList((String[]) p.get("marks")));
                marks.remove("GRANTED");
                p.put("marks", marks.toArray(new String[0]));
            }
            PlatformServer.User to = g.get("beGrantUserMobile") == null ? null : s.user((String) g.get("beGrantUserMobile"));
            if (to != null) {
                to.phones.removeIf(x -> same(x.get("userPhoneId"), g.get("beGrantUserPhoneId")));
                list(to, "beGrants").remove(g);
            }
            return true;
        });
        s.route("GET", "/app-api/device/user/phone/grant-list", c -> page(c, list(c.user(), "grants")));
        s.route("GET", "/app-api/device/user/phone/be-grant-list", c -> page(c, list(c.user(), "beGrants")));
    }

    /** A grant of the caller's phone for "duration" minutes (1 day .. days left); marks the phone GRANTED. */
    private static Map<String, Object> newGrant(PlatformServer s, PlatformServer.Call c, String method) {
        Map<String, Object> p = phone(s, c.user(), c.num("userPhoneId"));
        if (hasMark(p, "BE_GRANT") || hasMark(p, "GRANTED")) {
            throw new PlatformServer.ApiError(1030008001, "该云手机不可授权");
        }
        long minutes = c.num("duration");
        if (minutes < 24 * 60 || minutes * 60_000 > (Long) p.get("expireTime") - System.currentTimeMillis()) {
            throw new PlatformServer.ApiError(1030008005, "授权天数不合法");
        }
        List<String> marks = new ArrayList<>(Arrays.asList((String[]) p.get("marks")));
        marks.add("GRANTED");
        p.put("marks", marks.toArray(new String[0]));
        Map<String, Object> g = map("id", s.nextId(), "createTime", String.valueOf(System.currentTimeMillis()), "phoneNo", p.get("phoneNo"),
                "grantCode", null, "duration", minutes, "grantMode", c.str("grantMode"), "expireTime", System.currentTimeMillis() + minutes * 60_000,
                "status", "0", "grantMethod", method, "grantUserMobile", c.user().phone, "beGrantUserMobile", null,
                "userPhoneId", p.get("userPhoneId"), "grantUserId", c.user().id);
        list(c.user(), "grants").add(0, g);
        return g;
    }

    /** The grant starts for this user: a BE_GRANT copy of the phone joins their list. */
    private static void use(PlatformServer s, Map<String, Object> g, PlatformServer.User to) {
        PlatformServer.User from = null;
        for (PlatformServer.User u : s.usersByPhone.values()) {
            from = same(u.id, g.get("grantUserId")) ? u : from;
        }
        Map<String, Object> copy = Collections.synchronizedMap(new java.util.LinkedHashMap<>(s.findPhone(from, (Long) g.get("userPhoneId"))));
        long expire = System.currentTimeMillis() + (Long) g.get("duration") * 60_000;
        copy.putAll(map("userPhoneId", s.nextId(), "marks", new String[]{"BE_GRANT"}, "ownership", 1, "groupId", 0L, "expireTime", expire));
        to.phones.add(copy);
        g.putAll(map("status", "1", "expireTime", expire, "beGrantUserMobile", to.phone, "beGrantUserPhoneId", copy.get("userPhoneId")));
        list(to, "beGrants").add(0, g);
    }

    // ------------------------------------------------------------------ helpers

    /** The account by mobile or by userNo. */
    private static PlatformServer.User account(PlatformServer s, String no) {
        PlatformServer.User found = no == null ? null : s.user(no.trim());
        for (PlatformServer.User u : s.usersByPhone.values()) {
            found = found == null && String.valueOf(u.id).equals(no) ? u : found;
        }
        if (found == null) {
            throw new PlatformServer.ApiError(1002001000, "账号不存在");
        }
        return found;
    }

    private static Map<String, Object> phone(PlatformServer s, PlatformServer.User u, long userPhoneId) {
        Map<String, Object> p = s.findPhone(u, userPhoneId);
        if (p == null) {
            throw new PlatformServer.ApiError(1030001001, "云手机不存在");
        }
        return p;
    }

    private static boolean hasMark(Map<String, Object> p, String mark) {
        Object marks = p.get("marks");
        return marks instanceof String[] && Arrays.asList((String[]) marks).contains(mark);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(PlatformServer.User u, String key) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** {total, list} of one page (pageNo, pageSize from the query). */
    private static Map<String, Object> page(PlatformServer.Call c, List<Map<String, Object>> all) {
        int no = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageNo", "1")));
        int size = Math.max(1, Integer.parseInt(c.query.getOrDefault("pageSize", "10")));
        synchronized (all) {
            return map("total", all.size(), "list", new ArrayList<>(all.subList(Math.min((no - 1) * size, all.size()), Math.min(no * size, all.size()))));
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        synchronized (list) {
            for (Map<String, Object> m : list) {
                if (same(m.get(key), value)) {
                    return m;
                }
            }
        }
        return null;
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static List<Long> longs(JsonElement array) {
        List<Long> out = new ArrayList<>();
        for (int i = 0; array != null && array.isJsonArray() && i < array.getAsJsonArray().size(); i++) {
            out.add(array.getAsJsonArray().get(i).getAsLong());
        }
        return out;
    }
}
