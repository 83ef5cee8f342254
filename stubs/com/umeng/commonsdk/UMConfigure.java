// Stand-in for Umeng's UMConfigure (analytics SDK not served).
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/** Analytics setup that does nothing: no data is collected or sent. */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /** No advertising id is read, so the listener is never called. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
