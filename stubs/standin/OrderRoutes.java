/*
 * Part of the platform REST stand-in (see PlatformServer): the endpoints for buying, renewing, upgrading, paying, orders and activation codes.
 * Two packages (SPU 1 "标准版" of phone grade 1, SPU 2 "高配版" of grade 2), each with SKUs of 1, 7 and 30 days
 * under system "安卓10"; prices in cents. settlement and trade/order/create price an order from its SKU,
 * quantity and phones (1..100 per item); create keeps the order unpaid (status 0) with its pay order.
 * pay/order/submit only hands out channel data: the order stays unpaid until paid(server, payOrderId),
 * which only tests call (the billing services are not here); paying adds the bought phones, moves the
 * renewed phones' expiry or moves upgraded phones to the higher package. Activation codes (seeded below)
 * are redeemed for a new phone (activationcode/buy, trade/order/activation/create bizType 0) or a
 * renewal (get-user-phones + renew, or activation/create bizType 1); each code is used once.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static standin.PlatformServer.ApiError;
import static standin.PlatformServer.User;
import static standin.PlatformServer.map;

public final class OrderRoutes {
    static final long DAY = 24 * 3600 * 1000L;
    /** SKUs: {id, spuId, days, price, marketPrice}. */
    private static final long[][] SKUS = {{101, 1, 1, 300, 500}, {102, 1, 7, 1800, 2100}, {103, 1, 30, 6000, 6000},
            {201, 2, 1, 600, 600}, {202, 2, 7, 3600, 3600}, {203, 2, 30, 12000, 12000}};
    private static final String[] SPU_NAMES = {"", "标准版", "高配版"};
    /** Seeded activation codes: code, activateType (0 new phone, 1 renewal), SKU id, state (0 unused, 1 used, 2 expired). */
    public static final String CODE_NEW = "NEW1DAY0001";
    public static final String CODE_RENEW = "RENEW7DAY01";
    public static final String CODE_USED = "USED0000001";
    public static final String CODE_EXPIRED = "EXPIRED0001";
    /** A renewal code for the higher package, which the demo user has no phone of. */
    public static final String CODE_RENEW_HIGH = "RENEW7DAY02";

    /** Per-server state: stock per SKU, orders, activation codes. */
    private static final class Shop {
        final Map<Long, Integer> stock = Collections.synchronizedMap(new java.util.HashMap<>());
        final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
        final Map<String, Map<String, Object>> codes = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    }

    private static final Map<PlatformServer, Shop> SHOPS = Collections.synchronizedMap(new WeakHashMap<>());

    private OrderRoutes() {
    }

    /** Marks the order of this pay order paid and delivers it (for tests: no billing service is here). */
    public static void paid(PlatformServer s, long payOrderId) {
        Map<String, Object> o = order(s, "payOrderId", payOrderId);
        if (o == null || (int) o.get("status") != 0) {
            throw new IllegalStateException("no unpaid order with pay order " + payOrderId);
        }
        deliver(s, o);
    }

    /** The orders of all users, oldest first (bizType, status, payOrderId, payPrice, userPhoneIds, ...). */
    public static List<Map<String, Object>> orders(PlatformServer s) {
        return new ArrayList<>(SHOPS.get(s).orders);
    }

    /** An unpaid order of the user, as trade/order/create makes it (for tests that need orders to list). */
    public static Map<String, Object> placeOrder(PlatformServer s, User u, int bizType, long skuId, int count, List<Long> userPhoneIds) {
        Map<String, Object> price = priceOf(s, u, bizType, skuId, count, userPhoneIds);
        Map<String, Object> o = newOrder(s, u, bizType, 0, items(price).get(0), userPhoneIds);
        o.put("payPrice", ((Map<?, ?>) price.get("price")).get("payPrice"));
        return o;
    }

    /** Sets the stock of a SKU (0 makes orders that check stock answer 1008006005). */
    public static void setStock(PlatformServer s, long skuId, int stock) {
        SHOPS.get(s).stock.put(skuId, stock);
    }

    static void install(PlatformServer s) {
        Shop shop = new Shop();
        SHOPS.put(s, shop);
        for (long[] sku : SKUS) {
            shop.stock.put(sku[0], 500);
        }
        addCode(shop, CODE_NEW, 0, 101, 0);
        addCode(shop, CODE_RENEW, 1, 102, 0);
        addCode(shop, CODE_USED, 0, 101, 1);
        addCode(shop, CODE_EXPIRED, 0, 101, 2);
        addCode(shop, CODE_RENEW_HIGH, 1, 202, 0);

        s.route("GET", "/app-api/product/category/list", c -> List.of(map("id", 1L, "name", "云手机", "picUrl", null, "sort", 1)));
        s.route("GET", "/app-api/product/spu/list", c -> List.of(spu(shop, 1, 0), spu(shop, 2, 0)));
        s.route("POST", "/app-api/trade/order/settlement", c -> price(s, c.user(), c.json()));
        s.route("POST", "/app-api/trade/order/create", c -> {
            JsonObject body = c.json();
            Map<String, Object> price = price(s, c.user(), body);
            Map<String, Object> item = items(price).get(0);
            long skuId = (long) item.get("skuId");
            int need = (int) item.get("count") * Math.max(1, phoneIds(body).size());
            if (body.has("checkStock") && body.get("checkStock").getAsBoolean() && shop.stock.get(skuId) < need) {
                throw new ApiError(1008006005, "剩余库存" + shop.stock.get(skuId) + "台");
            }
            Map<String, Object> o = newOrder(s, c.user(), body.get("bizType").getAsInt(), 0, item, phoneIds(body));
            o.put("payPrice", ((Map<?, ?>) price.get("price")).get("payPrice"));
            return map("tradeOrderId", o.get("id"), "payOrderId", o.get("payOrderId"));
        });
        s.route("GET", "/app-api/trade/order/get", c -> view(mine(s, c.user(), "id", Long.parseLong(c.query("id")))));
        s.route("GET", "/app-api/trade/order/list", c -> {
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (shop.orders) {
                for (Map<String, Object> o : shop.orders) {
                    if (o.get("userId").equals(c.user().id) && (c.query("status") == null || String.valueOf(o.get("status")).equals(c.query("status")))) {
                        all.add(0, view(o));
                    }
                }
            }
            int no = Integer.parseInt(c.query.getOrDefault("pageNo", "1"));
            int size = Integer.parseInt(c.query.getOrDefault("pageSize", "10"));
            return map("total", all.size(), "list", all.subList(Math.min((no - 1) * size, all.size()), Math.min(no * size, all.size())));
        });
        s.route("GET", "/app-api/pay/channel/get-enable-code-list", c -> List.of("alipay_app", "wx_app"));
        s.route("POST", "/app-api/pay/order/submit", c -> {
            Map<String, Object> o = mine(s, c.user(), "payOrderId", c.num("id"));
            if ((int) o.get("status") != 0) {
                throw new ApiError(1007002000, "订单已支付或已关闭");
            }
            String channel = String.valueOf(c.str("channelCode"));
            o.put("channelCode", channel);
            String content;
            if (channel.equals("alipay_app")) {
                content = "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + o.get("payOrderId") + "&total_amount=" + o.get("payPrice");
            } else if (channel.equals("wx_app")) {
                content = "{\"appid\":\"wx0000000000000000\",\"partnerId\":\"1900000000\",\"prepayId\":\"wx" + o.get("payOrderId")
                        + "\",\"packageValue\":\"Sign=WXPay\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"standin\"}";
            } else {
                throw new ApiError(1007003000, "支付渠道未开启");
            }
            return map("status", 0, "displayMode", "app", "displayContent", content);
        });
        s.route("GET", "/app-api/pay/order/get", c -> {
            Map<String, Object> o = mine(s, c.user(), "payOrderId", Long.parseLong(c.query("id")));
            return map("id", o.get("payOrderId"), "status", (int) o.get("status") == 0 ? 0 : 10, "channelCode", o.get("channelCode"));
        });

        // renewal and upgrade: the user's phones by grade and the packages a phone can take
        s.route("POST", "/app-api/trade/order/get-userphone-list-by-grade", c -> gradePhones(c.user(), c.ids("phoneGradeIds")));
        s.route("POST", "/app-api/trade/order/get-userphones-by-phonegrade", c -> {
            List<Long> grades = new ArrayList<>();
            for (JsonElement e : c.json().getAsJsonArray("phoneGradeIds")) {
                grades.add(e.getAsLong());
            }
            return gradePhones(c.user(), grades);
        });
        s.route("GET", "/app-api/device/user/phone/get-list-by-grade", c -> gradePhones(c.user(), c.ids("phoneGradeIds")));
        s.route("POST", "/app-api/trade/order/get-spus-by-userphone", c -> {
            Map<String, Object> p = phone(s, c.user(), c.num("userPhoneId"));
            int grade = ((Number) p.get("phoneGradeId")).intValue();
            return c.num("bizType") == 2 ? upgradesAbove(shop, grade) : List.of(spu(shop, grade, 0));
        });
        s.route("POST", "/app-api/trade/order/get-spus-by-upgrade", c -> upgradesAbove(shop, (int) c.num("spuId")));

        // activation codes
        s.route("POST", "/app-api/product/activationcode/buy", c -> {
            String code = String.valueOf(c.str("activationCode"));
            int state = codeState(shop, code, 0);
            if (state == 0) {
                redeem(s, c.user(), code, 0);
            }
            return List.of(map("activationCode", code, "activateStatus", state));
        });
        s.route("GET", "/app-api/product/activationcode/get-user-phones", c -> {
            String code = String.valueOf(c.query("activationCode"));
            int state = codeState(shop, code, 1);
            if (state != 0) {
                throw new ApiError(1008007000 + state, STATE_MSG[state]);
            }
            long skuId = (long) shop.codes.get(code).get("skuId");
            int grade = (int) sku(skuId)[1];
            List<Map<String, Object>> vos = new ArrayList<>();
            for (Map<String, Object> p : gradePhones(c.user(), List.of((long) grade))) {
                vos.add(map("userPhoneId", p.get("userPhoneId"), "userPhoneName", p.get("phoneName"), "phoneNo", p.get("phoneNo")));
            }
            return map("activationCode", code, "phoneGradeId", grade, "onlineDuration", sku(skuId)[2] * 86400, "userPhoneVOList", vos);
        });
        s.route("POST", "/app-api/product/activationcode/renew", c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : JsonParserHolder.array(c.body)) {
                String code = e.getAsJsonObject().get("activationCode").getAsString();
                long userPhoneId = e.getAsJsonObject().get("userPhoneId").getAsLong();
                int state = codeState(shop, code, 1);
                if (state == 0) {
                    phone(s, c.user(), userPhoneId);
                    redeem(s, c.user(), code, userPhoneId);
                }
                out.add(map("userPhoneId", userPhoneId, "activationCode", code, "activateStatus", state));
            }
            return out;
        });
        s.route("GET", "/app-api/product/activationcode/list", c -> {
            List<Map<String, Object>> used = new ArrayList<>();
            synchronized (shop.codes) {
                for (Map<String, Object> code : shop.codes.values()) {
                    if (c.user().id == (long) code.getOrDefault("userId", -1L)) {
                        used.add(0, history(code));
                    }
                }
            }
            return map("total", used.size(), "list", used);
        });
        s.route("GET", "/app-api/product/activationcode/get", c -> {
            Map<String, Object> code = shop.codes.get(String.valueOf(c.query("activationCode")));
            if (code == null) {
                throw new ApiError(1008007003, STATE_MSG[3]);
            }
            return history(code);
        });
        s.route("GET", "/app-api/product/spu/get-detail-by-activationcode", c -> {
            Map<String, Object> code = shop.codes.get(String.valueOf(c.query("activationCode")));
            if (code == null) {
                throw new ApiError(1008007003, STATE_MSG[3]);
            }
            long skuId = (long) code.get("skuId");
            return spu(shop, (int) sku(skuId)[1], skuId);
        });
        s.route("POST", "/app-api/trade/order/activation/create", c -> {
            String code = String.valueOf(c.str("activationCode"));
            // the code pays for what the package screen orders: a new phone or a renewal
            int bizType = (int) c.num("bizType");
            int state = codeState(shop, code, shop.codes.containsKey(code) ? (int) shop.codes.get(code).get("type") : 0);
            if (state != 0) {
                throw new ApiError(1008007000 + state, STATE_MSG[state]);
            }
            long userPhoneId = c.num("userPhoneId");
            if (bizType == 1) {
                phone(s, c.user(), userPhoneId);
            }
            Map<String, Object> o = redeem(s, c.user(), code, bizType == 1 ? userPhoneId : 0);
            return map("tradeOrderId", o.get("id"), "payOrderId", o.get("payOrderId"));
        });
    }

    private static final String[] STATE_MSG = {"", "激活码已被使用", "激活码已过期", "激活码不存在", "激活码类型不匹配"};

    /** Parses a JSON array body. */
    private static final class JsonParserHolder {
        static JsonArray array(String body) {
            JsonElement e = com.google.gson.JsonParser.parseString(body == null ? "[]" : body);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    private static void addCode(Shop shop, String code, int type, long skuId, int state) {
        shop.codes.put(code, Collections.synchronizedMap(map("code", code, "type", type, "skuId", skuId, "state", state)));
    }

    /** 0 usable, 1 used, 2 expired, 3 unknown, 4 of the other kind (new phone / renewal). */
    private static int codeState(Shop shop, String code, int wantedType) {
        Map<String, Object> c = shop.codes.get(code);
        if (c == null) {
            return 3;
        }
        int state = (int) c.get("state");
        return state != 0 ? state : (int) c.get("type") != wantedType ? 4 : 0;
    }

    /** Uses the code: a delivered order paid by the code (type 1), and the code's history entry. */
    private static Map<String, Object> redeem(PlatformServer s, User u, String code, long userPhoneId) {
        Map<String, Object> c = SHOPS.get(s).codes.get(code);
        long[] sku = sku((long) c.get("skuId"));
        int bizType = userPhoneId > 0 ? 1 : 0;
        Map<String, Object> item = items(priceOf(s, u, bizType, sku[0], 1, userPhoneId > 0 ? List.of(userPhoneId) : List.of())).get(0);
        Map<String, Object> o = newOrder(s, u, bizType, 1, item, userPhoneId > 0 ? List.of(userPhoneId) : List.of());
        o.put("payPrice", 0L);
        List<Map<String, Object>> phones = deliver(s, o);
        c.put("state", 1);
        c.put("userId", u.id);
        c.put("activateTime", String.valueOf(System.currentTimeMillis()));
        c.put("phoneNo", phones.isEmpty() ? null : phones.get(0).get("phoneNo"));
        return o;
    }

    private static Map<String, Object> history(Map<String, Object> code) {
        return map("activationCode", code.get("code"), "phoneNo", code.get("phoneNo"), "activateType", code.get("type"),
                "activateResult", 0, "activateDuration", sku((long) code.get("skuId"))[2] * 86400, "activateTime", code.get("activateTime"));
    }

    private static long[] sku(long skuId) {
        for (long[] k : SKUS) {
            if (k[0] == skuId) {
                return k;
            }
        }
        throw new ApiError(1008005000, "商品不存在或已下架");
    }

    private static Map<String, Object> prop(long propertyId, long valueId) {
        return propertyId == 1 ? map("propertyId", 1L, "propertyName", "套餐时长", "valueId", 10 + valueId, "valueName", valueId + "天")
                : map("propertyId", 2L, "propertyName", "操作系统", "valueId", 21L, "valueName", "安卓10");
    }

    /** The package as SpuDetailBean reads it; onlySku > 0 keeps just that SKU. */
    private static Map<String, Object> spu(Shop shop, int spuId, long onlySku) {
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> days = new ArrayList<>();
        for (long[] k : SKUS) {
            if (k[1] == spuId && (onlySku == 0 || k[0] == onlySku)) {
                skus.add(map("id", k[0], "picUrl", null, "price", k[3], "marketPrice", k[4], "priceDesc", String.format("约%.2f元/天", k[3] / 100.0 / k[2]),
                        "badge", k[2] == 30 ? "超值" : null, "stock", shop.stock.get(k[0]), "properties", List.of(prop(1, k[2]), prop(2, 0))));
                days.add(map("valueId", 10 + k[2], "valueName", k[2] + "天", "picUrl", null));
            }
        }
        return map("id", (long) spuId, "name", SPU_NAMES[spuId], "picUrl", null, "introduction", SPU_NAMES[spuId] + "云手机，8核CPU，" + (spuId * 4) + "G内存",
                "price", skus.isEmpty() ? 0 : skus.get(0).get("price"), "sort", spuId, "phoneGradeId", (long) spuId,
                "properties", List.of(map("propertyId", 1L, "propertyName", "套餐时长", "propertyValues", days),
                        map("propertyId", 2L, "propertyName", "操作系统", "propertyValues", List.of(map("valueId", 21L, "valueName", "安卓10", "picUrl", null)))),
                "skus", skus);
    }

    private static List<Map<String, Object>> upgradesAbove(Shop shop, int grade) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int g = grade + 1; g < SPU_NAMES.length; g++) {
            out.add(spu(shop, g, 0));
        }
        return out;
    }

    private static List<Long> phoneIds(JsonObject body) {
        List<Long> ids = new ArrayList<>();
        JsonObject item = body.getAsJsonArray("items").get(0).getAsJsonObject();
        if (item.has("userPhoneIds") && item.get("userPhoneIds").isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray("userPhoneIds")) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    /** settlement / create body -> PriceResBean. Upgrade items name the target spuId instead of a SKU. */
    private static Map<String, Object> price(PlatformServer s, User u, JsonObject body) {
        int bizType = body.get("bizType").getAsInt();
        JsonObject item = body.getAsJsonArray("items").get(0).getAsJsonObject();
        int count = item.get("count").getAsInt();
        long skuId = bizType == 2 ? item.get("spuId").getAsLong() * 100 + 3 : item.get("skuId").getAsLong();
        return priceOf(s, u, bizType, skuId, count, phoneIds(body));
    }

    private static Map<String, Object> priceOf(PlatformServer s, User u, int bizType, long skuId, int count, List<Long> phoneIds) {
        long[] k = sku(skuId);
        if (count < 1 || count > 100) {
            throw new ApiError(1008006001, "购买数量须在1到100之间");
        }
        if (bizType != 0 && phoneIds.isEmpty()) {
            throw new ApiError(1008006002, "请选择云手机");
        }
        long pay = 0;
        long total = 0;
        List<Map<String, Object>> phones = new ArrayList<>();
        for (long id : phoneIds) {
            Map<String, Object> p = phone(s, u, id);
            long each = k[3] * count;
            if (bizType == 2) {
                // the daily price difference for the days the phone has left
                long daysLeft = Math.max(1, ((long) p.get("expireTime") - System.currentTimeMillis() + DAY - 1) / DAY);
                long from = ((Number) p.get("phoneGradeId")).longValue();
                if (from >= k[1] || (long) p.get("expireTime") - System.currentTimeMillis() < DAY) {
                    throw new ApiError(1008006003, "云手机" + p.get("phoneName") + "不可升级");
                }
                each = (sku(k[1] * 100 + 1)[3] - sku(from * 100 + 1)[3]) * daysLeft;
            }
            pay += each;
            total += bizType == 2 ? each : k[4] * count;
            phones.add(map("id", id, "phoneName", p.get("phoneName"), "expireTime", p.get("expireTime"), "payPrice", each,
                    "marks", p.get("marks"), "isUpgrade", bizType == 2 ? 1 : 0));
        }
        if (bizType == 0) {
            pay = k[3] * count;
            total = k[4] * count;
        }
        // an upgrade item names the package and its system only
        Map<String, Object> item = map("skuId", k[0], "skuName", SPU_NAMES[(int) k[1]] + (bizType == 2 ? "" : " " + k[2] + "天"), "count", count,
                "payPrice", pay, "properties", bizType == 2 ? List.of(prop(2, 0)) : List.of(prop(1, k[2]), prop(2, 0)), "userPhoneList", phones);
        return map("price", map("totalPrice", total, "discountPrice", total - pay, "payPrice", pay), "items", List.of(item), "promotions", List.of());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> price) {
        return (List<Map<String, Object>>) price.get("items");
    }

    private static Map<String, Object> newOrder(PlatformServer s, User u, int bizType, int type, Map<String, Object> item, List<Long> phoneIds) {
        long[] k = sku((long) item.get("skuId"));
        long id = s.nextId();
        Map<String, Object> o = Collections.synchronizedMap(map("id", id, "no", "T" + System.currentTimeMillis() + id, "type", type, "bizType", bizType,
                "status", 0, "createTime", System.currentTimeMillis(), "payOrderId", s.nextId(), "userId", u.id, "user", u, "skuId", k[0],
                "count", item.get("count"), "userPhoneIds", new ArrayList<>(phoneIds), "items", List.of(map("spuName", SPU_NAMES[(int) k[1]],
                        "count", item.get("count"), "phoneCount", bizType == 0 ? item.get("count") : phoneIds.size(), "payPrice", item.get("payPrice"),
                        "properties", item.get("properties")))));
        SHOPS.get(s).orders.add(o);
        return o;
    }

    /** Completes a paid order: new phones, longer expiry or a higher package. Returns the phones it touched. */
    private static List<Map<String, Object>> deliver(PlatformServer s, Map<String, Object> o) {
        User u = (User) o.get("user");
        long[] k = sku((long) o.get("skuId"));
        int count = (int) o.get("count");
        int bizType = (int) o.get("bizType");
        List<Map<String, Object>> touched = new ArrayList<>();
        if (bizType == 0) {
            SHOPS.get(s).stock.merge(k[0], -count, Integer::sum);
            for (int i = 0; i < count; i++) {
                Map<String, Object> p = s.addPhone(u, SPU_NAMES[(int) k[1]] + "云手机", System.currentTimeMillis() + k[2] * DAY);
                p.put("productSpuId", k[1]);
                p.put("productSkuId", k[0]);
                p.put("phoneGradeId", k[1]);
                touched.add(p);
            }
        } else {
            for (Object id : (List<?>) o.get("userPhoneIds")) {
                Map<String, Object> p = phone(s, u, (long) id);
                if (bizType == 1) {
                    p.put("expireTime", Math.max((long) p.get("expireTime"), System.currentTimeMillis()) + k[2] * DAY * count);
                } else {
                    p.put("productSpuId", k[1]);
                    p.put("phoneGradeId", k[1]);
                }
                touched.add(p);
            }
        }
        o.put("status", 30);
        return touched;
    }

    private static Map<String, Object> order(PlatformServer s, String key, long value) {
        synchronized (SHOPS.get(s).orders) {
            for (Map<String, Object> o : SHOPS.get(s).orders) {
                if (String.valueOf(value).equals(String.valueOf(o.get(key)))) {
                    return o;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> mine(PlatformServer s, User u, String key, long value) {
        Map<String, Object> o = order(s, key, value);
        if (o == null || !o.get("userId").equals(u.id)) {
            throw new ApiError(1007001000, "订单不存在");
        }
        return o;
    }

    /** The order as OrderRecordRes.ListBean / OrderDetailBean read it. */
    private static Map<String, Object> view(Map<String, Object> o) {
        return map("id", o.get("id"), "no", o.get("no"), "type", o.get("type"), "bizType", o.get("bizType"), "status", o.get("status"),
                "createTime", o.get("createTime"), "payOrderId", o.get("payOrderId"), "payPrice", o.get("payPrice"), "items", o.get("items"));
    }

    private static Map<String, Object> phone(PlatformServer s, User u, long userPhoneId) {
        Map<String, Object> p = s.findPhone(u, userPhoneId);
        if (p == null) {
            throw new ApiError(1030001001, "云手机不存在");
        }
        return p;
    }

    /** The user's own live phones of these grades as GradePhone reads them (properties: duration, system). */
    private static List<Map<String, Object>> gradePhones(User u, List<Long> grades) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (u.phones) {
            for (Map<String, Object> p : u.phones) {
                long left = (long) p.get("expireTime") - System.currentTimeMillis();
                if (left > 0 && ((Number) p.get("ownership")).intValue() == 0 && grades.contains(((Number) p.get("phoneGradeId")).longValue())) {
                    Map<String, Object> g = new java.util.LinkedHashMap<>(p);
                    g.put("properties", List.of(prop(1, 30), prop(2, 0)));
                    g.put("isUpgrade", left >= DAY && ((Number) p.get("phoneGradeId")).intValue() < SPU_NAMES.length - 1 ? 1 : 0);
                    g.put("allowUpgrade", true);
                    out.add(g);
                }
            }
        }
        return out;
    }
}
