// Stand-in for the streaming SDK's ErrorReporter (SDK not served): logs what would be reported.
package com.smart.base.metrics;

import android.util.Log;

public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void reportError(int code) {
        Log.w(TAG, "error " + code);
    }

    public static void reportEvent(int code, String message) {
        Log.w(TAG, "event " + code + ": " + message);
    }
}
