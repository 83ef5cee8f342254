/*
 * Starts the Umeng analytics SDK only after the user has accepted the privacy agreement.
 * initSDKGranted reads a stored flag and, when it is true, calls initUM, which pre-initialises the
 * SDK with the app's channel string, turns SDK logging off and stores the OAID handed to a
 * listener in NetConfig.Oaid.
 */
package com.smart.oem.client.third;

import android.app.Application;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.R;
import com.smart.oem.client.constant.SpKeys;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class ThirdPartySDKConfig {

    private static final String TAG = "ThirdPartySDKConfig";

    public static void initUM(Application context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", context.getString(R.string.channel));
        UMConfigure.setLogEnabled(false);
        LogUtils.i(TAG, "初始化友盟sdk");
        LogUtils.i(TAG, "友盟sdk 获取oaid");
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                // NetConfig.Oaid is a shared static field, so code that reads it before this
                // callback runs sees whatever value it held before.
                NetConfig.Oaid = oaid;
                LogUtils.i(TAG, "oaid=" + oaid);
            }
        });
    }

    public static void initSDKGranted(Application context) {
        // A missing flag defaults to false, so on a first launch nothing is initialised until the
        // flag has been saved as true.
        boolean showedAgreement = SharedPreferencesUtil.getInstance(context).getBoolean(SpKeys.SHOWED_AGREEMENT, false);
        if (showedAgreement) {
            LogUtils.i(TAG, "用户同意隐私协议");
            initUM(context);
        } else {
            LogUtils.i(TAG, "用户未同意隐私协议");
        }
    }

}
