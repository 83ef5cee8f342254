// Stand-in for the streaming SDK's PlayParamsSender (SDK not served): hands stream and media
// parameters to the renderer; the stand-in has no renderer, so it only logs them.
package com.smart.play;

import android.util.Log;

public class PlayParamsSender {
    private static final String TAG = "PlayParamsSender";

    public void sendAudioParams(int type, int state, int sampleRate) {
        Log.d(TAG, "audio type=" + type + " state=" + state + " sampleRate=" + sampleRate);
    }

    public void sendVideoParams(int type, int state, int width, int height) {
        Log.d(TAG, "video type=" + type + " state=" + state + " " + width + "x" + height);
    }

    public void sendStreamParams(int rotation, int fps, int bitrate, int width, int height) {
        Log.d(TAG, "stream rotation=" + rotation + " fps=" + fps + " bitrate=" + bitrate + " " + width + "x" + height);
    }
}
