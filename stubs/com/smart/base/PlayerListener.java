// Stand-in for the streaming SDK's PlayerListener (SDK not served): what a play session reports.
// Every event has an empty default, so a listener takes only those it needs.
package com.smart.base;

import android.view.MotionEvent;

public interface PlayerListener {
    default void onConnected() {}
    default void onDisconnect(boolean byUser, int code, String message) {}
    default void onReconnect(int state, int delayTime) {}
    default void onTimeout(int type, long millis) {}
    default void onStatusCode(int code) {}
    default void onStreamError(int code, int detail) {}
    default void onInputState(int type, int state) {}
    default void onPlayState(int state, String message) {}
    default void onMessage(String message) {}
    default void onRotation(int rotation) {}
    default void onExtraInfo(int type, String key, String content) {}
    default void onNotice(int code, String key, String content) {}
    default void onNotify(String content) {}
    default void onStateChanged(int state, int detail) {}
    default void onTouchResult(int result, int pointNum, int[] pointXArray, int[] pointYArray, float[] pressures, int[] pointIdArray, MotionEvent event) {}
}
