// Stand-in for the streaming SDK's SmartLogHelper (SDK not served): error collection, written to
// the log instead of a collection server.
package com.smart.base.log;

import android.util.Log;

public class SmartLogHelper {
    private static final String TAG = "SmartLogHelper";
    private static LogParam params = new LogParam();

    public enum CollectType {
        API_ERROR,
        SDK_ERROR
    }

    public static class LogParam {
        private String sdkType;

        public String getSdkType() {
            return sdkType;
        }

        public void setSdkType(String sdkType) {
            this.sdkType = sdkType;
        }
    }

    public static void setParams(LogParam logParam) {
        params = logParam;
    }

    public static void upErrInfo(int code, String message, CollectType type) {
        Log.w(TAG, type + " [" + params.getSdkType() + "] " + code + ": " + message);
    }
}
