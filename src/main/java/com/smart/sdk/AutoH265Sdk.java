/*
 * Initializes the SDK through BaseSdk.init after defaulting the autoCheckH265 option to true; a
 * value the caller already put in the map is kept, and a null map is passed on unchanged.
 */
package com.smart.sdk;

import android.app.Activity;
import android.app.Application;

import core.base.sdk.BaseSdk;

import java.util.HashMap;

public class AutoH265Sdk extends BaseSdk {

    public AutoH265Sdk(Activity activity) {
        super(activity);
    }

    /**
     * 初始化 SDK, 未指定时默认开启 autoCheckH265
     *
     * @param context application
     * @param config  config
     */
    public static void init(Application context, HashMap<String, Object> config) {
        if (config != null && !config.containsKey("autoCheckH265")) {
            config.put("autoCheckH265", true);
        }
        BaseSdk.init(context, config);
    }
}
