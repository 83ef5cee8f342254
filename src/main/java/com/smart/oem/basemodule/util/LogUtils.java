package com.smart.oem.basemodule.util;

import android.util.Log;

import com.smart.oem.basemodule.net.NetConfig;

/**
 * Log wrapper: i and e write only while NetConfig.isLog is on, l (the http log) only while
 * NetConfig.netLog is on; errors are always written.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (NetConfig.isLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void l(String tag, String msg) {
        if (NetConfig.netLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
