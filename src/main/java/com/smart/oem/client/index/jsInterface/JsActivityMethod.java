/*
 * Exposes methods to page JavaScript in a WebView. One returns the current client and login state
 * as JSON. The others turn page requests into EventMessage objects posted on the default EventBus,
 * each with its own numeric code so subscribers can tell them apart.
 */
package com.smart.oem.client.index.jsInterface;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.ClientConfigBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:JS调用
 */
public class JsActivityMethod {

    /**
     * A single Gson instance is reused for every getClientConfig call.
     */
    private final Gson gson = new Gson();

    @JavascriptInterface
    public String getClientConfig() {
        // Reads the static NetConfig and Constant values at call time, so the page sees whatever
        // tenant, client, tokens and user fields are set when it asks; the user id ends up as
        // Constant.userNo.
        ClientConfigBean clientConfigBean = new ClientConfigBean();
        ClientConfigBean.ClientInfo clientInfo = new ClientConfigBean.ClientInfo();
        clientInfo.setTenantId(NetConfig.tenantId);
        clientInfo.setClientId(NetConfig.clientId);

        ClientConfigBean.LoginInfo loginInfo = new ClientConfigBean.LoginInfo();
        loginInfo.setUserId("");
        loginInfo.setAccessToken(NetConfig.accessToken);
        loginInfo.setRefreshToken(NetConfig.refreshToken);

        ClientConfigBean.UserInfo userInfo = new ClientConfigBean.UserInfo();
        userInfo.setNickName(Constant.userName);
        userInfo.setAvatar(Constant.headUrl);
        userInfo.setMobile(Constant.phoneNum);
        loginInfo.setUserId(Constant.userNo);

        clientConfigBean.setClientInfo(clientInfo);
        clientConfigBean.setLoginInfo(loginInfo);
        clientConfigBean.setUserInfo(userInfo);

        return gson.toJson(clientConfigBean);
    }

    /**
     * 保存链接
     */
    @JavascriptInterface
    public void saveLink(String link) {
        EventMessage eventMessage = new EventMessage(7001, link);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 保存图片
     * @param bitmap base64
     */
    @JavascriptInterface
    public void savePoster(String bitmap) {
        if (StrKit.isBlankOrUndefined(bitmap)) {
            return;
        }
        // Drops everything up to and including the first comma, so a data URL such as
        // "data:image/png;base64,AAAA" becomes "AAAA"; a string with no comma is posted unchanged.
        int i = bitmap.indexOf(",");
        if (i > -1) {
            bitmap = bitmap.substring(i + 1);
        }

        EventMessage eventMessage = new EventMessage(7002, bitmap);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 关闭页面标识
     */
    @JavascriptInterface
    public void finishPage() {
        EventMessage eventMessage = new EventMessage(7003, "");
        EventBus.getDefault().post(eventMessage);
    }
}
