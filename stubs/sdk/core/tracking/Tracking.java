// Stand-in for the streaming SDK's Tracking (SDK not served): logs the tracking events.
package sdk.core.tracking;

import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void trackConnect(SdkTrackingData data, int connectType, long costMillis) {
        Log.i(TAG, "connect type " + connectType + " in " + costMillis + " ms");
    }

    public static void trackDecodeTypeChange(BaseInfo baseInfo, boolean success) {
        Log.i(TAG, "decode type change, success " + success);
    }
}
