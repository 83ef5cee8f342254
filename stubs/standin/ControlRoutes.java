/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for the control screen's REST calls and the open API.
 * set-resolution changes the phone's resolution and its type (read back by get-extend-batch); the open API's
 * /sdk/instance/screenshot checks the signature made with a security-token key pair and answers a
 * picture URL on the storage URL. Reboot and reset are PhoneRoutes' (the menu uses the same endpoints).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class ControlRoutes {
    private ControlRoutes() {
    }

    static void install(PlatformServer s) {
        s.route("PUT", "/app-api/device/user/phone/set-resolution", c -> {
            String resolution = String.valueOf(c.str("resolution"));
            String type = String.valueOf(c.str("resolutionType"));
            boolean valid = resolution.matches("\\d+x\\d+") && (type.equals("FULL") || type.equals("FIXED"));
            List<Long> ok = new ArrayList<>();
            List<Long> fail = new ArrayList<>();
            JsonElement ids = c.json().get("userPhoneIds");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                Map<String, Object> p = s.findPhone(c.user(), id.getAsLong());
                if (p != null && valid && live(p)) {
                    p.put("resolution", resolution);
                    p.put("resolutionType", type);
                    ok.add(id.getAsLong());
                } else {
                    fail.add(id.getAsLong());
                }
            }
            return PlatformServer.map("successUserPhoneIds", ok, "failUserPhoneIds", fail);
        });

        // Open API (NetConfig.openApiHost): signed with a temporary key pair from security-token.
        s.publicRoute("POST", "/sdk/instance/screenshot", c -> {
            Map<String, Object> key = s.securityTokens.get(String.valueOf(c.header("Platform-Access-Key")));
            if (key == null || (Long) key.get("expireTime") <= System.currentTimeMillis()) {
                throw new PlatformServer.ApiError(60100021, "访问密钥无效或已过期");
            }
            String body = c.body == null ? "" : c.body;
            String expected = hex(hmac(c.header("Platform-Request-DateTime") + "#" + hex(sha256(body)), (String) key.get("accessSecretKey")));
            if (!expected.equals(c.header("Platform-Request-Signature"))) {
                throw new PlatformServer.ApiError(60100022, "签名校验失败");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            JsonElement nos = c.json().get("instanceNos");
            for (JsonElement no : nos != null && nos.isJsonArray() ? nos.getAsJsonArray() : new JsonArray()) {
                if (!no.getAsString().equals(key.get("instanceNo"))) {
                    throw new PlatformServer.ApiError(60100023, "无权访问该实例");
                }
                out.add(PlatformServer.map("instanceNo", no.getAsString(), "picUrl", s.baseUrl() + "storage/screenshot/"
                        + key.get("userPhoneId") + ".png?t=" + System.currentTimeMillis()));
            }
            return out;
        });
    }

    private static boolean live(Map<String, Object> p) {
        return (Long) p.get("expireTime") > System.currentTimeMillis();
    }

    private static byte[] sha256(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] hmac(String text, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
