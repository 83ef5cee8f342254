package com.smart.socket.driver;

import com.smart.socket.exception.CodecException;

/**
 * Each method builds the byte payload for one message kind. encodeFlag is the only method declared
 * to throw a checked CodecException, so every caller of it must catch or declare it.
 */
public interface MessageEncoder {

    byte[] encodeConfig(int p, int p2, int p3, int p4, int p5, int p6, int p7, int p8, String p9, String p10, String p11);

    byte[] encodeCredentials(String user, String securityToken, String callback);

    byte[] encodeStream(int p, String p2, int p3, String p4);

    byte[] encodeData(int p, byte[] audioBuffer);

    byte[] encodeTimestamp(long time, String callback);

    byte[] encodeVertex(int rotate, float p2, float p3, float p4, String callback);

    byte[] encodeConnect(String url, String access_key_id, int level, int frames, String callback);

    byte[] encodeLevel(int rotate, int p2, int p3);

    byte[] encodePush(String p, String p2, String p3, int p4, int p5, String p6, int p7);

    byte[] encodeQuery(String text, String callback);

    /**
     * The order here is top, left, bottom, right, unlike BaseCodec.setRegion's top, left, right,
     * bottom; swap carefully when passing values through.
     */
    byte[] encodeRegion(int top, int left, int bottom, int right, String callback);

    byte[] encodeRemove(String content, String callback);

    byte[] encodeMatrix(float rotate, float x, float y, float scaleX,
                        float scaleY, float skewX, float skewY, float opacity, String callback);

    byte[] encodePoints(int buttons, int eType, int[] touch, int[] pointerId, String callback);

    byte[] encodeRequest(String text, String callback);

    byte[] encodeOptions(boolean w, boolean h, String callback);

    byte[] encodeFlag(String resolution, boolean screenOff, String callback) throws CodecException;

    byte[] encodeBuffer(int p, int p2, int p3, byte[] invoke);

    byte[] encodeLogin(String msg, String callback);
}
