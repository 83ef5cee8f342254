// Stand-in for the streaming SDK's SmartLog (SDK not served): writes to android.util.Log; an int
// first argument is a log module number.
package com.smart.log;

import android.util.Log;

public class SmartLog {
    private static final String TAG = "SmartLog";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(int module, String msg) {
        Log.d(TAG + module, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ex(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }
}
