// Stand-in for the streaming SDK's MediaSender (SDK not served): would capture camera or microphone
// for the cloud side; the stand-in captures nothing.
package com.smart.base.media;

import sdk.core.callback.DataCallback;

public class MediaSender {
    /**
     * @return false: nothing was started, so the caller only passes the parameters on.
     */
    public static boolean send(int type, int state, String params, DataCallback callback) {
        if (callback != null) {
            callback.onInfo("no media capture in this build, type " + type + " state " + state);
        }
        return false;
    }
}
