/*
 * Holds app-wide mutable static state for the signed-in account, plus shared constant codes:
 * request codes, event ids, device function ids, order statuses and server config keys.
 * switchAccount loads the account fields from an AccountBean, and clearLoginData blanks the same
 * fields. In both, the paths and access keys end up empty. Server-supplied settings are stored as
 * raw strings through putServerConfig. They are read back as int or long, and the caller's default
 * is returned when the stored value is missing or unusable. Every field here is a plain static, so
 * all callers in the process share and overwrite one copy.
 */
package com.smart.oem.client;

import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.VersionBean;
import com.smart.oem.client.util.Base64Util;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.HashMap;

public class Constant {


    /**
     * 服务端设置，是否允许执行其他命令，不考虑免费、收费，只考虑设备是否到期
     * 1- 允许执行除了进入设备、修改密码、恢复出厂数据之外的其他命令
     * 0 - 不允许
     */
    public static boolean openMagic = false;

    /**
     * 一些功能，不同产品公有的或私有的配置项，从服务端获取
     */
    private static final HashMap<String, String> serverConfig = new HashMap<>();

    /**
     * Authorization states are string codes rather than ints, so they must be compared with string
     * equality.
     */
    public static final String AUTHOR_GRANTED = "1";
    public static final String AUTHOR_CANCELED = "2";
    public static final String AUTHOR_UNUSED = "0";

    /**
     * These codes run 1 to 4, and CLOSE_USER continues the sequence with 5, so a new code must not
     * reuse any of these values.
     */
    public static final int SMS_LOGIN = 1;
    public static final int UPDATE_MOBILE = 2;
    public static final int UPDATE_PWD = 3;
    public static final int RESET_PWD = 4;
    // 服务端返回是否系统强制用户下线
    public static final int CLOSE_USER = 5;

    /**
     * These account fields are overwritten by switchAccount and blanked by clearLoginData. The
     * flags below them, switchAccount, isRealName and isPreLogin, are touched by neither method.
     */
    public static String userNo = "";
    public static String userName = "";
    public static String phoneNum = "";
    public static long registerTime = 0;
    public static String headUrl = "";
    public static boolean switchAccount = false;
    public static boolean isRealName = false;
    public static boolean isPreLogin = false;

    /**
     * Starts as null and becomes an empty string only after switchAccount or clearLoginData runs.
     */
    public static String tempPath;

    public static String path;

    public static VersionBean versionBean = null;

    /**
     * Not final, so the starting value of 4 can be replaced at runtime by any caller.
     */
    public static int NetWorkState = 4;

    /**
     * Both keys are null until one of the account methods sets them to an empty string, and the
     * getters below return them unchanged.
     */
    public static String AccessKey;
    public static String AccessSecretKey;
    /**
     * Stays null until some caller assigns the array.
     */
    public static StatementNameRes[] STATEMENT_NAME_LIST;

    // 安装APK Activity跳转Request Code
    public static final int INSTALL_APK_REQUEST_CODE = 0x258;

    // 分组Activity跳转requestCode
    public static final int GROUP_REQUEST = 0x12C;
    // 分组列表跳转到分组管理页面的requestCode
    public static final int GROUP_REQUEST_MANAGERDEVICECode = 0x1A7;
    /**
     * In decimal these group request codes are 300, 423 and 303, so they do not clash with
     * INSTALL_APK_REQUEST_CODE, which is 600.
     */
    public static final int GROUP_REQUEST_RES = 0x12F;
    /**
     * Key name for the fetch interval. SHOOT_TIME_INTERVAL holds the value in milliseconds,
     * starting at 5000 and writable at runtime.
     */
    public static final String KEY_SHOOT_INTERVAL = "shoot_interval";

    // fetch  周期
    public static int SHOOT_TIME_INTERVAL = 5 * 1000;
    /**
     * Event ids in the 6000 range are kept apart from the 7000-range ids in EventType and from the
     * 9001 payment event.
     */
    public static final int EVENT_REFRESH_INSTANCE = 6001;
    public static final int EVENT_REFRESH_GROUP = 6002;
    public static final int EVENT_REFRESH_USER_DATA = 6003;
    public static final int EVENT_REFRESH_INSTANCE_FOR_A_WHILE = 6100;

    public static final int EVENT_SHOW_WECHAT_CUSTOM = 6666;

    // 微信支付返回情况
    public static final int EVENT_WECHAT_PAY_RES = 9001;


    // 协议同意
    public static boolean agreementInit;


    /**
     * 部分公有或私有配值项，定义了相关key
     * 优先在此定义 key first
     */
    public static final class ServerConfig {
        /**
         * 部分公有功能的服务端key，定义在这里
         */
        public static final class DeviceClone {
            /**
             * 按设备到期时间限制克隆
             */
            public static final String PHONE_CLONE_BY_EXPIRE_TIME_LIMIT = "PHONE_CLONE_BY_EXPIRE_TIME_LIMIT";
            /**
             * 批量克隆最大数量
             */
            public static final String PHONE_CLONE_BY_BATCH_COUNT_LIMIT = "PHONE_CLONE_BY_BATCH_COUNT_LIMIT";
            /**
             * 同一台设备，最多克隆频次
             */
            public static final String PHONE_CLONE_BY_PHONE_FREQUENCY_LIMIT = "PHONE_CLONE_BY_PHONE_FREQUENCY_LIMIT";
            /**
             * 同一台设备，每天克隆次数限制
             */
            public static final String PHONE_CLONE_BY_PHONE_DAY_COUNT_LIMIT = "PHONE_CLONE_BY_PHONE_DAY_COUNT_LIMIT";
            /**
             * 同一个用户，每天克隆次数限制
             */
            public static final String PHONE_CLONE_BY_USER_DAY_COUNT_LIMIT = "PHONE_CLONE_BY_USER_DAY_COUNT_LIMIT";
        }
    }


    /**
     * These keys are dotted and lowercase, unlike the uppercase keys in ServerConfig, and both
     * kinds are looked up in the same serverConfig map.
     */
    public static final class ConfigConstant {
        // 邀请有礼开关
        public static final String INVITE_ACTIVITY_SWITCH = "invite-activity.switch";

        /**
         * 允许手机号替换
         * 0- 关上，1- 打开
         */
        public static final String DEVICE_PHONE_REPLACE_SWITCH = "device.phone.replace.switch";
    }


    /**
     * Function ids are consecutive from 0x0001 to 0x000e (1 to 14), so a new function should take
     * 0x000f.
     */
    public static final class DeviceFunctionId {
        // 进入操作，包括进入控制和进入设备
        public static final int FUNCTION_ID_ENTER = 0x0001;
        // 单台续费
        public static final int FUNCTION_ID_RENEW_SINGLE = 0x0002;
        // 设备升级
        public static final int FUNCTION_ID_UPGRADE_DEVICE = 0x0003;
        // 新机开通
        public static final int FUNCTION_ID_SET_NEW_DEVICE = 0x0004;

        // 截屏
        public static final int FUNCTION_ID_SCREEN_SHOT = 0x0005;
        // 重启
        public static final int FUNCTION_ID_REBOOT = 0x0006;
        // 初始化
        public static final int FUNCTION_ID_RESET = 0x0007;
        // 一键 root
        public static final int FUNCTION_ID_ROOT = 0x0008;
        // 授权
        public static final int FUNCTION_ID_GRANT = 0x0009;
        // 换机服务
        public static final int FUNCTION_ID_CHANGE_DEVICE = 0x000a;
        // 设备转移
        public static final int FUNCTION_ID_DEVICE_TRANSFER = 0x000b;
        // IMEI
        public static final int FUNCTION_ID_COPY_ID = 0x000c;
        // 克隆
        public static final int FUNCTION_ID_CLONE = 0x000d;

        // 文件上传
        public static final int FUNCTION_ID_FILE_UPLOAD = 0x000e;

    }

    /**
     * Ids 7001 to 7003 belong to activity pages and do not overlap the 6000-range refresh events.
     */
    public static final class EventType {
        // 回收商城页面，保存当前推广链接
        public static final int EVENT_KEY_ACTIVITY_SAVE_LINK = 7001;
        // 回收商城页面，保存当前推广海报
        public static final int EVENT_KEY_ACTIVITY_SAVE_POSTER = 7002;
        // 活动页面，关闭当前页
        public static final int EVENT_KEY_ACTIVITY_FINISH_PAGE = 7003;
    }


    // 同一个机型，未安装收银 0
    public static final int UNPAID = 0;
    // 同一个机型，已安装收银，且待投放 10
    public static final int UNDELIVERED = 10;
    // 同一个机型，已安装收银，且已投放 20
    public static final int DELIVERED = 20;
    //同一个机型，已完成 30
    public static final int COMPLETED = 30;
    //已取消 40
    public static final int CANCELED = 40;

    /**
     * Purchase and renewal are told apart by these string codes.
     */
    public static final String CODEBUY = "CODE_BUY";
    public static final String CODERENEW = "CODE_RENEW";
    /**
     * 13 sits outside the 0 to 40 order status range above it.
     */
    public static final int DEVICE_TRANSFER = 13; //云设备转移

    /**
     * The name, user number and mobile come from the bean. registerTime is always reset to 0
     * rather than read from the bean. The paths and access keys are emptied so nothing from the
     * previous account carries over.
     */
    public static void switchAccount(AccountBean accountBean) {
        userName = accountBean.getName();
        userNo = accountBean.getUserNo();
        phoneNum = accountBean.getMobile();
        registerTime = 0;
        // If the avatar is not valid Base64, the exception is printed and headUrl is emptied.
        try {
            headUrl = Base64Util.decode(accountBean.getAvatar());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            headUrl = "";
        }
        tempPath = "";
        path = "";
        AccessKey = "";
        AccessSecretKey = "";
    }

    /**
     * Blanks the same nine fields that switchAccount sets. It leaves serverConfig, versionBean,
     * openMagic and the boolean flags unchanged.
     */
    public static void clearLoginData() {
        userName = "";
        userNo = "";
        phoneNum = "";
        registerTime = 0;
        headUrl = "";
        tempPath = "";
        path = "";
        AccessKey = "";
        AccessSecretKey = "";
    }

    /**
     * Returns null if neither account method has run yet.
     */
    public static String getAccessKey() {
        return AccessKey;
    }

    public static String getAAccessSecretKey() {
        return AccessSecretKey;
    }

    /**
     * A later put with the same key replaces the earlier value.
     */
    public static void putServerConfig(String key, String value) {
        serverConfig.put(key, value);
    }

    /**
     * Example: a stored "15" gives 15, while a missing key, a blank or undefined value, or "abc"
     * gives defValue.
     */
    public static int getServerConfig(String key, int defValue) {
        String value = serverConfig.get(key);
        return StrKit.isBlankOrUndefined(value) ? defValue : StrKit.isNumeric(value) ? Integer.parseInt(value) : defValue;
    }

    /**
     * Overload resolution picks this version only for a long default: getServerConfig(k, 5L) comes
     * here, while getServerConfig(k, 5) goes to the int version.
     */
    public static long getServerConfig(String key, long defValue) {
        String value = serverConfig.get(key);
        return StrKit.isBlankOrUndefined(value) ? defValue : StrKit.isNumeric(value) ? Long.parseLong(value) : defValue;
    }
}
