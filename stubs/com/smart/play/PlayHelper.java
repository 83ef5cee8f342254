// Stand-in for the streaming SDK's PlayHelper (SDK not served): the renderer's shared play state.
package com.smart.play;

public class PlayHelper {
    private static volatile int rotation;
    private static volatile boolean mouseMoving;
    private static volatile float scrollX = 1f;
    private static volatile float scrollY = 1f;

    public static boolean isMouseMoving() {
        return mouseMoving;
    }

    public static float getScrollX() {
        return scrollX;
    }

    public static float getScrollY() {
        return scrollY;
    }

    /**
     * The stand-in decodes no video, so it never asks to fall back to H.264.
     */
    public static boolean needsH264() {
        return false;
    }

    public static int getRotation() {
        return rotation;
    }

    public static void setRotation(int rotation) {
        PlayHelper.rotation = rotation;
    }
}
