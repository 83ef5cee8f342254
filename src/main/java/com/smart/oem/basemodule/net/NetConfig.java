/*
 * Holds process-wide network settings as mutable statics: tokens, tenant and client ids, device
 * id, user agent, base URLs and timeouts. BaseInterceptor reads these fields on each request. The
 * three update methods write them and mirror tokens and ids into shared preferences, so they
 * survive a restart. The agreement and invite helpers build page URLs from BASEURL and clientNo.
 */
package com.smart.oem.basemodule.net;

import android.util.Log;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;

/**
 * desc   http配置
 */
public class NetConfig {
    public static boolean isLog = false;
    /**
     * Picks BODY or NONE logging when RetrofitClient builds its OkHttp clients. It is read only at
     * build time, so a change applies only to clients built afterwards.
     */
    public static boolean netLog = false;

    public static long TIMEDIF = 0l;
    public static String signKey = "";
    public static String tenantId = "";
    public static String clientId = "";
    public static String clientNo = "";
    /**
     * An empty string means no token in memory, and BaseInterceptor then tries shared preferences.
     */
    public static String accessToken = "";
    public static String refreshToken = "";
    public static String Oaid = "";
    public static String USER_AGENT = "";
    /**
     * Name of a per-request header whose value BaseInterceptor copies into User-Agent.
     */
    public static final String USER_AGENT_STR = "USERAGENT";
    /**
     * Value of the type header that makes ProgressInterceptor wrap the response body for progress
     * reporting.
     */
    public static final String DOWNLOADTYPE = "downloadlistener";

    /**
     * Base URL for both Retrofit instances, read when they are built. The page helpers below
     * accept it with or without a trailing slash.
     */
    public static String BASEURL = "https://saas.example/";
    public static String BASEURL_PROD = "https://saas.example/";
    public static String LOCATION_MAP_URL = "https://portal.example/console-portal/static/map/map.html";

    public static String openApiHost = "https://openapi.example";

    public static final String openApiHost_PROD = "https://openapi.example";
    public static String dev_saas_7788 = "http://dev.test.example:7788";
    public static String dev_saas_ip_58 = "http://192.168.1.58:80";
    public static String test_saas_7778 = "http://dev.test.example:7778";
    public static String test_saas_ip_17888 = "http://192.168.1.72:18888";
    public static String dev_paas_8880 = "http://dev.test.example:8880";
    public static final String dev_paas_ip_88 = "http://192.168.1.88:80";
    public static String test_paas_7280 = "http://dev.test.example:7280";
    public static String test_paas_ip_80 = "http://192.168.1.72:80";

    /**
     * Timeouts in seconds for connect, read and write, applied to both OkHttp clients.
     */
    static final long HTTP_CONNECT_TIME_OUT = 25;
    static final long HTTP_READ_TIME_OUT = 25;
    static final long HTTP_WRITE_TIME_OUT = 25;

    public static String APP_VERSIONNAME = "";

    /**
     * Replaces both tokens in memory and saves them under the same keys BaseInterceptor reads when
     * memory is empty. Repository calls this after a successful refresh.
     */
    public static void refreshAndSaveData(String acToken, String rfToken) {
                Log.e("TAG", "refreshAndSaveData: ");
        accessToken = acToken;
        refreshToken = rfToken;
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("accessToken", NetConfig.accessToken);
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("refreshToken", NetConfig.refreshToken);
    }

    /**
     * A non-positive id keeps the current value; for example, tenId 0 leaves tenantId unchanged,
     * and the kept values are still saved. signKey lives only in memory, and a null vkey becomes
     * the text "null".
     */
    public static void refreshSecureData(long tenId, long clientIdP, String vkey) {
        if (tenId > 0) {
            tenantId = "" + tenId;
        }
        if (clientIdP > 0) {
            clientId = "" + clientIdP;
        }
        signKey = "" + vkey;
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("tenantId", tenantId);
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("clientId", clientId);
    }


    /**
     * Empties both tokens in memory and in preferences, so BaseInterceptor finds nothing to load
     * and sends no Authorization header.
     */
    public static void clearTokenData() {
                Log.e("TAG", "clearTokenData: ");
        accessToken = "";
        refreshToken = "";
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("accessToken", "");
        SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("refreshToken", "");
    }

    /**
     * 隐私协议
     */
    public static String getProtocolPrivacy() {
        if (BASEURL.lastIndexOf("/") == BASEURL.length() - 1) {
            return BASEURL + "h5/privacy-agreement/" + clientNo;
        }
        return BASEURL + "/h5/privacy-agreement/" + clientNo;
    }

    /**
     * 用户协议
     */
    public static String getProtocolUser() {
        // Same trailing-slash check as the privacy link.
        if (BASEURL.lastIndexOf("/") == BASEURL.length() - 1) {
            return BASEURL + "h5/user-agreement/" + clientNo;
        }
        return BASEURL + "/h5/user-agreement/" + clientNo;
    }

    /**
     * 邀请有奖活动链接
     */
    public static String getInviteActivityUrl() {
        // Same trailing-slash check, with the invite activity path.
        if (BASEURL.lastIndexOf("/") == BASEURL.length() - 1) {
            return BASEURL + "activity/invite/" + clientNo;
        }
        return BASEURL + "/activity/invite/" + clientNo;
    }
}
