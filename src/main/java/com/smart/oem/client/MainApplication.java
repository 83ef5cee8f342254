package com.smart.oem.client;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.constant.SpKeys;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.third.ThirdPartySDKConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application. Restores the server settings TestActivity saved (SP url, api, clientNo),
 * the screenshot interval and, once the user has agreed to the privacy terms, the third-party SDKs.
 * Keeps the list of open activities so that a session end can close them all.
 */
public class MainApplication extends BaseApplication {
    private static MainApplication mainApplication;

    private final List<Activity> activities = new ArrayList<>();
    private IWXAPI wxApi;

    public static MainApplication getMainApplication() {
        return mainApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainApplication = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());
        restoreSettings();
        // Later launches: the agreement was accepted before, so the SDKs may start now. The first
        // launch starts them from StartDemoActivity once the user agrees.
        if (SharedPreferencesUtil.getInstance(this).getBoolean(SpKeys.SHOWED_AGREEMENT, false)) {
            Constant.agreementInit = true;
            ThirdPartySDKConfig.initSDKGranted(this);
        }
    }

    private void restoreSettings() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(this);
        NetConfig.APP_VERSIONNAME = BuildConfig.VERSION_NAME;
        String agent = System.getProperty("http.agent");
        NetConfig.USER_AGENT = agent == null ? "" : agent;
        if (TextUtils.isEmpty(NetConfig.clientNo)) {
            NetConfig.clientNo = BuildConfig.merchantName;
        }
        String url = sp.getString("url");
        if (!TextUtils.isEmpty(url)) {
            NetConfig.BASEURL = url;
        }
        String api = sp.getString("api");
        if (!TextUtils.isEmpty(api)) {
            NetConfig.openApiHost = api;
        }
        String clientNo = sp.getString("clientNo");
        if (!TextUtils.isEmpty(clientNo)) {
            NetConfig.clientNo = clientNo;
        }
        int interval = sp.getInt(Constant.KEY_SHOOT_INTERVAL, 0);
        if (interval > 0) {
            Constant.SHOOT_TIME_INTERVAL = interval;
        }
    }

    /**
     * Closes every open activity (log out, password changed, agreement declined).
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * Back to the main tabs: every activity above MainActivity is closed.
     */
    public void toMainActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * The session is gone (401 after a failed refresh): clear it, close everything, open login.
     */
    public void toLogin() {
        NetConfig.clearTokenData();
        Constant.clearLoginData();
        finishAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
