/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for the device list, banners and managing one phone.
 * Rename keeps the new name; reboot and reset are recorded in each phone's "reboots"/"resets" count; set-root keeps rootStatus;
 * replace-preview answers per phone whether it can be replaced (not while transferring, not a trial phone, at least an hour
 * left); replace-submit moves each replaceable phone to a new machine (new phoneId and instanceNo) in maintainStatus 2
 * ("更换中"), which is what the list then shows for it.
 */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class PhoneRoutes {
    private PhoneRoutes() {
    }

    static void install(PlatformServer s) {
        s.route("PUT", "/app-api/device/user/phone/rename", c -> {
            String name = c.str("phoneName");
            if (name == null || name.trim().isEmpty() || name.length() > 20) {
                throw new PlatformServer.ApiError(1030001020, "云手机名称长度为1-20个字符");
            }
            for (long id : bodyIds(c)) {
                phone(c, id).put("phoneName", name);
            }
            return true;
        });
        s.route("PUT", "/app-api/device/user/phone/reboot", c -> count(c, c.ids("userPhoneIds"), "reboots"));
        s.route("PUT", "/app-api/device/user/phone/reset", c -> count(c, c.ids("userPhoneIds"), "resets"));
        s.route("PUT", "/app-api/device/user/phone/set-root", c -> {
            for (long id : bodyIds(c)) {
                phone(c, id).put("rootStatus", (int) c.num("rootStatus"));
            }
            return true;
        });
        s.route("POST", "/app-api/device/user/phone/replace-preview", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : bodyIds(c)) {
                Map<String, Object> p = phone(c, id);
                out.add(PlatformServer.map("userPhoneId", id, "phoneName", p.get("phoneName"),
                        "status", replaceRefusal(p) == null ? 1 : 0, "remarks", replaceRefusal(p)));
            }
            return out;
        });
        s.route("POST", "/app-api/device/user/phone/replace-submit", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (long id : bodyIds(c)) {
                Map<String, Object> p = phone(c, id);
                String refusal = replaceRefusal(p);
                if (refusal == null) {
                    long phoneId = c.server().nextId();
                    p.put("phoneId", phoneId);
                    p.put("instanceNo", "INS" + phoneId);
                    p.put("maintainStatus", 2);
                    p.put("replaceType", (int) c.num("replaceType"));
                }
                out.add(PlatformServer.map("userPhoneId", id, "phoneName", p.get("phoneName"),
                        "status", refusal == null ? 1 : 0, "remarks", refusal));
            }
            return out;
        });
    }

    /** Why the phone cannot be replaced now, or null when it can. */
    private static String replaceRefusal(Map<String, Object> p) {
        int maintain = ((Number) p.get("maintainStatus")).intValue();
        if (maintain == 2 || maintain == 3 || maintain == 4) {
            return "设备正在更换或转移中";
        }
        if (Arrays.asList((String[]) p.get("marks")).contains("TRIAL")) {
            return "免费设备不支持更换";
        }
        if ((Long) p.get("expireTime") - System.currentTimeMillis() < 3600 * 1000L) {
            return "剩余时间不足";
        }
        return null;
    }

    private static boolean count(PlatformServer.Call c, List<Long> ids, String key) {
        if (ids.isEmpty()) {
            throw new PlatformServer.ApiError(1030001002, "请选择云手机");
        }
        for (long id : ids) {
            phone(c, id).merge(key, 1, (a, b) -> (Integer) a + (Integer) b);
        }
        return true;
    }

    /** The JSON body's userPhoneIds array. */
    private static List<Long> bodyIds(PlatformServer.Call c) {
        List<Long> out = new ArrayList<>();
        JsonElement ids = c.json().get("userPhoneIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                out.add(e.getAsLong());
            }
        }
        if (out.isEmpty()) {
            throw new PlatformServer.ApiError(1030001002, "请选择云手机");
        }
        return out;
    }

    private static Map<String, Object> phone(PlatformServer.Call c, long userPhoneId) {
        Map<String, Object> p = c.server().findPhone(c.user(), userPhoneId);
        if (p == null) {
            throw new PlatformServer.ApiError(1030001001, "云手机不存在");
        }
        return p;
    }
}
