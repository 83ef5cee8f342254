/*
 * Contract for turning each kind of client request into a byte array, with one encode method per
 * message type: configuration, credentials, connection, push, queries, resources, input events,
 * sensor data, timestamps and raw buffers. Most methods also take a trailing callback string, and
 * encodeFlag is the only one declared to throw CodecException.
 */
package com.smart.socket.driver;

import com.smart.socket.exception.CodecException;

public interface MessageEncoder {

    byte[] encodeConfig(int dpi, int width, int height, int bitRate, int maxLayer, int frames, int p7, int p8, String key, String value, String p11);

    byte[] encodeCredentials(String user, String securityToken, String callback);

    byte[] encodeStream(int p, String p2, int p3, String p4);

    byte[] encodeData(int p, byte[] audioBuffer);

    byte[] encodeTimestamp(long time, String callback);

    byte[] encodeVertex(int sensorType, float x, float y, float z, String callback);

    byte[] encodeConnect(String url, String access_key_id, int level, int frames, String callback);

    byte[] encodeLevel(int sensorType, int x, int y);

    byte[] encodePush(String invoke, String serviceId, String from, int width, int height, String sdkId, int bitRate);

    byte[] encodeQuery(String text, String callback);

    /**
     * Takes bottom before right, the reverse of BaseCodec.setRegion's right before bottom.
     */
    byte[] encodeRegion(int top, int left, int bottom, int right, String callback);

    byte[] encodeRemove(String content, String callback);

    byte[] encodeMatrix(float rotate, float x, float y, float scaleX,
                        float scaleY, float skewX, float skewY, float opacity, String callback);

    byte[] encodePoints(int buttons, int eType, int[] touch, int[] pointerId, String callback);

    byte[] encodeRequest(String text, String callback);

    byte[] encodeOptions(boolean w, boolean h, String callback);

    byte[] encodeFlag(String resolution, boolean screenOff, String callback) throws CodecException;

    byte[] encodeBuffer(int bufferType, int keyType, int keyCode, byte[] buffer);

    byte[] encodeLogin(String msg, String callback);
}
