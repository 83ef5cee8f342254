/*
 * Adds identity headers to each request sent through the client it is installed on: bearer token,
 * device id, user agent, app version, and tenant and client ids. Values come from static NetConfig
 * fields. When those are empty, the interceptor loads them from shared preferences and writes them
 * back into NetConfig, so later requests skip the read. Headers are only added, and the request
 * then goes on down the chain.
 */
package com.smart.oem.basemodule.net;

import android.text.TextUtils;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @introduce :统一参数header——token
 */
public class BaseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Headers headers = originalRequest.headers();
        String tokenHeaderStr = headers.get("Authorization");
        String useragent = headers.get(NetConfig.USER_AGENT_STR);
        Request.Builder builder = originalRequest.newBuilder();
        // Both tokens are loaded only when the in-memory token is empty, for example after a
        // process restart. An empty stored value leaves the field unchanged.
        if (TextUtils.isEmpty(NetConfig.accessToken)) {
            String acToken = SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("accessToken");
            String reToken = SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("refreshToken");
            if (!TextUtils.isEmpty(acToken)) {
                NetConfig.accessToken = acToken;
            }
            if (!TextUtils.isEmpty(reToken)) {
                NetConfig.refreshToken = reToken;
            }
        }
        if (!TextUtils.isEmpty(NetConfig.accessToken)) {
            // An Authorization header already set on the request wins. The stored token is added
            // only when there is none.
            if (tokenHeaderStr == null) {
                builder.addHeader("Authorization", "Bearer " + NetConfig.accessToken);
            }
        }
        // Uses NetConfig.Oaid and falls back to Utils.getAndroidUid() when it is empty. No cuid
        // header is sent if both are empty.
        String androidUid = TextUtils.isEmpty(NetConfig.Oaid) ? Utils.getAndroidUid() : NetConfig.Oaid;
        if (!TextUtils.isEmpty(androidUid)) {
            builder.addHeader("cuid", androidUid);
        }
        // The value of the per-request USERAGENT header is copied into a standard User-Agent
        // header.
        if (!TextUtils.isEmpty(useragent)) {
            builder.addHeader("User-Agent", useragent);
        }
        // Sent on every request, even while APP_VERSIONNAME is still empty.
        builder.addHeader("version", NetConfig.APP_VERSIONNAME);
        // Same lazy load as for the tokens, but keyed on tenantId alone. clientId is read from
        // preferences only when tenantId is empty.
        if (TextUtils.isEmpty(NetConfig.tenantId)) {
            String tId = SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("tenantId");
            String ctId = SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("clientId");
            if (!TextUtils.isEmpty(tId)) {
                NetConfig.tenantId = tId;
            }
            if (!TextUtils.isEmpty(ctId)) {
                NetConfig.clientId = ctId;
            }
        }
        if (!TextUtils.isEmpty(NetConfig.tenantId)) {
            builder.addHeader("tenant-id", NetConfig.tenantId);
        }
        if (!TextUtils.isEmpty(NetConfig.tenantId)) {
            builder.addHeader("client-id", NetConfig.clientId);
        }
        Response response = chain.proceed(builder.build());
        return response;
    }
}
