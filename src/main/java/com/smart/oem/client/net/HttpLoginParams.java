/*
 * Builds the request parameters for the client's API calls. Nearly every method puts its arguments
 * into a HashMap under the server's field names, turns the map into JSON with the shared Gson
 * instance and wraps the text in an OkHttp RequestBody typed by TYPE_JSON. Many of them also log
 * the JSON under the tag "oem". Optional arguments are added only when they pass a check
 * (non-empty text, id above zero, non-null array), so the key is absent rather than blank. Two
 * methods return a plain HashMap instead, and getJsonRequestBodyByMap serves callers such as
 * CommonApi that build their own map.
 */
package com.smart.oem.client.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.bean.PriceBeanReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpLoginParams {
    /**
     * Gson instances can be shared across threads, so one instance is kept for every builder in
     * the class.
     */
    static Gson gson = new Gson();
    /**
     * Media type for every JSON body built here; it is public and not final, so assigning it
     * changes the Content-Type of all bodies built afterwards. The utf-8 charset also tells OkHttp
     * how to encode the string.
     */
    public static String TYPE_JSON = "application/json; charset=utf-8";

    /**
     * 检查客户端版本
     */
    public static RequestBody checkClientVersion(String clientNo, String clientId, int versionCode) {
        // platformNo is always the constant ANDROID, and versionCode is an int, so it appears as a
        // JSON number, e.g. "versionCode":12 without quotes.
        Map<String, Object> params = new HashMap<>();
        params.put("clientNo", clientNo);
        params.put("clientId", clientId);
        params.put("platformNo", "ANDROID");
        params.put("versionCode", versionCode);
        // Key order in the JSON follows HashMap iteration, so fields can come out in a different
        // order from the put calls.
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        // RequestBody.create with a String encodes it using the charset in TYPE_JSON; the same
        // final step ends every body builder below.
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 登录 密码方式
     */
    public static RequestBody loginPwd(String phone, String password) {
        // A null argument is still put in the map, but Gson with default settings leaves null
        // entries out of the JSON, so loginPwd(null, "x") yields {"password":"x"}.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        // There is no log call here, unlike most builders in this class.
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 登录 验证码方式
     */
    public static RequestBody loginCode(String phone, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", verifyCode);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 刷新token
     */
    public static RequestBody refreshToken(String userToken, String refreshToken) {
        Map<String, String> params = new HashMap<>();
        params.put("refreshToken", refreshToken);
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取验证码
     */
    public static RequestBody getVerifyCode(String phone, int scene) {
        Map<String, Object> params = new HashMap<>();
        // The phone is optional: for a null or empty phone only scene is sent, e.g.
        // getVerifyCode("", 2) gives {"scene":2}.
        if (!TextUtils.isEmpty(phone)) {
            params.put("mobile", phone);
        }
        params.put("scene", scene);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 用户找回密码
     *
     * @param clientNo   机构代号
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param password   密码
     */
    public static RequestBody forgotPasswd(String clientNo, String phone, String verifyCode, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The verification code goes under the key code, as in loginCode, resetPassword and
        // closeUser.
        params.put("code", verifyCode);
        params.put("password", password);
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 删除登录设备
     *
     * @param id         设备Id
     */
    public static RequestBody deleteLoginDevice(long id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 用户重制密码
     *
     * @param password   密码
     * @param verifyCode 验证码
     */
    public static RequestBody resetPassword(String password, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("code", verifyCode);
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 修改新用户手机号
     *
     * @param phone      手机号
     * @param verifyCode 验证码
     * @param oldcode    原手机发送验证码
     */
    public static RequestBody updateUserPhone(String phone, String verifyCode, String oldcode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Two codes travel together: code for the new mobile and oldCode for the one sent to the
        // original phone.
        params.put("code", verifyCode);
        params.put("oldCode", oldcode);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 注销用户
     *
     * @param verifyCode 验证码
     */
    public static RequestBody closeUser(String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put("code", verifyCode);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 修改用户基本信息
     *
     * @param nickName 昵称
     * @param fileId   头像文件id
     */
    public static RequestBody updateUserData(long fileId, String nickName) {
        // Arguments come as fileId then nickName. Either field may be left out: nickname only when
        // non-empty, avatar only when fileId is above zero. updateUserData(0, "Tom") yields
        // {"nickname":"Tom"}, and updateUserData(0, "") yields {}.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickname", nickName);
        }
        if (fileId > 0) {
            params.put("avatar", fileId);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 上传配置文件 第一步
     *
     * @param module     模块名称
     * @param fileSuffix 后缀名
     * @param fileSize   文件大小
     * @param fileMd5    md5
     */
    public static RequestBody uploadConfigImgStep1(String module, String fileSuffix, String fileSize,
                                                   String fileMd5) {
        Map<String, String> params = new HashMap<>();
        params.put("module", module);
        // fileSize is a String here, so the JSON holds it quoted, e.g. "fileSize":"1024", not a
        // number.
        params.put("fileSize", fileSize);
        params.put("fileSuffix", fileSuffix);
        params.put("fileMd5", fileMd5);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 保存文件信息
     */
    public static RequestBody fileSaveInService(String fileName, String filePath, String fileUrl,
                                                String fileSize, String fileMd5) {
        Map<String, String> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("filePath", filePath);
        params.put("fileUrl", fileUrl);
        // As in uploadConfigImgStep1, the size and md5 are sent as JSON strings.
        params.put("fileSize", fileSize);
        params.put("fileMd5", fileMd5);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 上传用户头像
     */
    public static RequestBody uploadUserLogo(String clinetUserId, String fileIconPath) {
        Map<String, String> params = new HashMap<>();
        params.put("clinetUserId", clinetUserId);
        params.put("fileIconPath", fileIconPath);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取账户变动明细
     */
    public static RequestBody getUserStatement(String clientNo, String statementType) {
        Map<String, String> params = new HashMap<>();
        params.put("clientNo", clientNo);
        params.put("statementType", statementType);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 公共分页获取入参
     */
    public static RequestBody getPageSize(int pageNo, int pageSize) {
        // With a Map of Integer both values are JSON numbers: getPageSize(1, 20) gives pageNo 1
        // and pageSize 20. getOrderList builds the same body.
        Map<String, Integer> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取安全token
     */
    public static RequestBody getSecurityToken() {
        Map<String, String> params = new HashMap<>();
        // An empty map serializes to {}, so the request carries an empty JSON object rather than
        // no body.
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 设备实例列表查询
     *
     * @param groupId     分组id 可不传
     * @param instanceNos 实例no 可不传
     * @param vagueValue  模糊查询 可不传
     * @param gradeName   等级名称 可不传
     */
    public static RequestBody getInstanceList(long groupId, String[] instanceNos, String vagueValue, String gradeName) {
        // Every filter is optional. getInstanceList(0, null, "", "VIP") gives {"gradeName":"VIP"},
        // and with no filters at all the body is {}. An empty instanceNos array still passes the
        // null check and is sent as [].
        Map<String, Object> params = new HashMap<>();
        if (groupId > 0) {
            params.put("groupId", groupId);
        }
        if (instanceNos != null) {
            params.put("instanceNos", instanceNos);
        }
        if (!TextUtils.isEmpty(vagueValue)) {
            params.put("vagueValue", vagueValue);
        }
        if (!TextUtils.isEmpty(gradeName)) {
            params.put("gradeName", gradeName);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 修改实例别名
     *
     * @param userPhoneId 实例id
     * @param phoneName   实例别名
     */
    public static RequestBody renameInstance(long userPhoneId, String phoneName) {
        Map<String, Object> params = new HashMap<>();
        // A single id is wrapped in a one-element array, so renameInstance(7, "a") sends
        // "userPhoneIds":[7].
        params.put("userPhoneIds", new Long[]{userPhoneId});
        params.put("phoneName", phoneName);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取实例截图
     *
     * @param instanceIdList 实例id
     */
    public static RequestBody getScreenshotInstance(ArrayList<Long> instanceIdList) {
        Map<String, Object> params = new HashMap<>();
        // The list goes under the singular key instanceId and serializes as a JSON array of
        // numbers, e.g. [3,4].
        params.put("instanceId", instanceIdList);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 校验APP用户是否存在
     */
    public static HashMap validationResearch(String phoneNumber) {
        // Returns the raw map itself, neither serialized nor logged; how it is sent is left to the
        // caller.
        HashMap hashMap = new HashMap();
        hashMap.put("accountPhone", phoneNumber);

        return hashMap;
    }

    /**
     * 修改密码
     */
    public static HashMap<String, Object> modifyPasswordReq(String oldPwd, String newsPwd, String cofirmPwd) {
        // Like validationResearch this returns a map rather than a body, with the three values
        // under oldPassword, password and confirm.
        HashMap<String, Object> hashMap = new HashMap();
        hashMap.put("oldPassword", oldPwd);
        hashMap.put("password", newsPwd);
        hashMap.put("confirm", cofirmPwd);

        return hashMap;
    }

    /**
     * 设置用户新密码
     */
    public static RequestBody setPasswordReq(String password, String confirm) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("confirm", confirm);
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }
    /**
     * 订单列表查询
     */
    public static RequestBody getOrderList(int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 规格信息查询
     */
    public static RequestBody getTypeInfoList(String goodsSkuId) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty goodsSkuId sends {}. Here the id is text, so it is a JSON string.
        if (!TextUtils.isEmpty(goodsSkuId)) {
            params.put("goodsSkuId", goodsSkuId);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取商品下的手机列表
     */
    public static RequestBody getGoodsInstanceList(long goodsSkuId) {
        Map<String, Object> params = new HashMap<>();
        // Here goodsSkuId is a long and is written as a JSON number, while getTypeInfoList sends
        // the same key as a string.
        params.put("goodsSkuId", goodsSkuId);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 创建订单
     *
     * @param orderBizType 业务类型
     * @param goodsSkuId   商品skuId
     * @param count        数量
     * @param userPhoneIds 手机id
     * @param activationCode 激活码
     * @param channelCode 支付通道
     * @param checkStock 是否校验库存
     */
    public static RequestBody orderCreate(int orderBizType, long goodsSkuId, int count,
                                          ArrayList<Long> userPhoneIds,
                                          String activationCode, String channelCode, boolean checkStock) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", orderBizType);
        // pointStatus is fixed to false for every order body; channelCode is added only when
        // non-empty.
        params.put("pointStatus", false);
        if (!TextUtils.isEmpty(channelCode)) {
            params.put("channelCode", channelCode);
        }
        // The order always has exactly one item; several units are expressed through count, not
        // extra entries.
        PriceBeanReq goodBean = new PriceBeanReq();
        goodBean.setCount(count);
        goodBean.setSkuId(goodsSkuId);
        // When userPhoneIds is null the bean's phone ids are left unset.
        if (userPhoneIds != null) {
            goodBean.setUserPhoneIds(userPhoneIds);
        }
        ArrayList<PriceBeanReq> goods = new ArrayList<>();
        goods.add(goodBean);
        params.put("items", goods);
        params.put("checkStock", checkStock);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取订单状态
     *
     * @param orderNo 订单No
     */
    public static RequestBody getOrderStatus(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 获取支付方式
     *
     * @param photoSize 屏幕尺寸
     * @param payOsType 系统类型
     */
    public static RequestBody getPayMode(String photoSize, String payOsType) {
        Map<String, Object> params = new HashMap<>();
        params.put("photoSize", photoSize);
        params.put("payOsType", payOsType);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 商品试算
     */
    public static RequestBody calculatePrice(int gradeCode, long goodsPatternCode, int count,
                                             List<Long> phoneList) {
        Map<String, Object> params = new HashMap<>();
        // The items list has the same one-entry shape as in orderCreate; gradeCode is sent as
        // bizType and goodsPatternCode as the item's sku id, with no channelCode or checkStock.
        params.put("bizType", gradeCode);
        params.put("pointStatus", false);
        PriceBeanReq goodBean = new PriceBeanReq();
        goodBean.setCount(count);
        goodBean.setSkuId(goodsPatternCode);
        if (phoneList != null) {
            goodBean.setUserPhoneIds(phoneList);
        }
        ArrayList<PriceBeanReq> goods = new ArrayList<>();
        goods.add(goodBean);
        params.put("items", goods);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 发起支付
     *
     * @param orderId     订单ID
     * @param channelCode 支付渠道
     */
    public static RequestBody getPayment(long orderId, String channelCode) {
        Map<String, Object> params = new HashMap<>();
        // The order id goes under the key id; channelCode is left out when empty.
        params.put("id", orderId);
        if (!TextUtils.isEmpty(channelCode)) {
            params.put("channelCode", channelCode);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 激活操作提交
     *
     * @param activationCode 激活码
     */
    public static RequestBody activationSubmit(int bizType, String activationCode, long userPhoneId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", bizType);
        params.put("activationCode", activationCode);
        // userPhoneId is added only above zero, so activationSubmit(1, "X", 0) sends just bizType
        // and activationCode.
        if (userPhoneId > 0) {
            params.put("userPhoneId", userPhoneId);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 创建设备分组
     *
     * @param groupId   手机分组id
     * @param groupName 手机分组名
     */
    public static RequestBody getDeviceGroupCreate(long groupId, String groupName) {
        Map<String, Object> params = new HashMap<>();
        // The id is added only when groupId is above zero; with 0 the body holds just groupName.
        if (groupId > 0) {
            params.put("id", groupId);
        }
        params.put("groupName", groupName);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 设置实例的分组信息
     *
     * @param userPhoneIds 实例id
     * @param groupId      分组id
     */
    public static RequestBody setPhoneSetGroup(long[] userPhoneIds, int groupId) {
        Map<String, Object> params = new HashMap<>();
        // The long[] serializes as a JSON number array, e.g. [1,2], next to the int groupId.
        params.put("userPhoneIds", userPhoneIds);
        params.put("groupId", groupId);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * root操作提交
     *
     * @param userPhoneIds 实例id
     * @param rootStatus   root状态
     */
    public static RequestBody phoneSetRoot(long[] userPhoneIds, int rootStatus) {
        Map<String, Object> params = new HashMap<>();
        // Same array form as setPhoneSetGroup; rootStatus is passed through as a number.
        params.put("userPhoneIds", userPhoneIds);
        params.put("rootStatus", rootStatus);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 通过赠送码领取
     *
     * @param grantCode 赠送码
     */
    public static RequestBody grantWithCode(String grantCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", grantCode);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 赠送给指定用户
     *
     * @param userNo        用户编号
     * @param validityTime  时长
     * @param grantMode     模式
     * @param userPhoneId   用户手机id
     */
    public static RequestBody grantToUser(String userNo, int validityTime, String grantMode, long userPhoneId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userNo", userNo);
        // validityTime is sent under duration, and userPhoneId is always included, even when it is
        // 0.
        params.put("duration", validityTime);
        params.put("grantMode", grantMode);
        params.put("userPhoneId", userPhoneId);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 创建赠送码
     *
     * @param validityTime  时长
     * @param grantMode     模式
     * @param expireTime    过期时间
     * @param userPhoneId   用户手机id
     */
    public static RequestBody createGrantCode(int validityTime, String grantMode, String expireTime, long userPhoneId) {
        Map<String, Object> params = new HashMap<>();
        params.put("duration", validityTime);
        params.put("grantMode", grantMode);
        // expireTime is passed through as text and dropped when empty; duration, grantMode and
        // userPhoneId are always present.
        if (!TextUtils.isEmpty(expireTime)) {
            params.put("expireTime", expireTime);
        }
        params.put("userPhoneId", userPhoneId);
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * 机型仿真
     *
     * @param userPhoneIds 实例id
     * @param imitateCode  机型id
     */
    public static RequestBody mockDeviceImitate(long[] userPhoneIds, String imitateCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("userPhoneIds", userPhoneIds);
        // imitateCode goes under mockModelId and is left out when empty, leaving only
        // userPhoneIds.
        if (!TextUtils.isEmpty(imitateCode)) {
            params.put("mockModelId", imitateCode);
        }
        String json = gson.toJson(params);
        LogUtils.i("oem", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }

    /**
     * Generic path for callers that build their own map, such as CommonApi.getConfig; array and
     * nested values are serialized by Gson like the rest. The JSON is logged under the tag "json
     * params" rather than "oem".
     */
    public static RequestBody getJsonRequestBodyByMap(Map<String, Object> params) {
        String json = gson.toJson(params);
        LogUtils.i("json params", json);
        return RequestBody.create(MediaType.parse(TYPE_JSON), json);
    }
}
