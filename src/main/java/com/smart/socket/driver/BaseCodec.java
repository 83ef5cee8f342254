/*
 * Abstract contract for the codec that CodecFactory hands out, with one object covering the
 * session (setCredentials, connect, destroy), stream setup (configure, startPush, setMode), input
 * forwarding (setPoints, sendBuffer, setLevel, setVertex, setMatrix, setRegion), resource and
 * query calls, and raw data through feed and write. Most methods return an int status whose
 * meaning is defined by each implementation, and setCallback registers the ResponseListener that
 * an implementation reports to.
 */
package com.smart.socket.driver;

import com.smart.socket.callback.ResponseListener;

public abstract class BaseCodec {

    public abstract void destroy();

    public abstract int setCredentials(String user, String password);

    public abstract int connect(String url, String serviceId, int width, int height);

    /**
     * Parameter order is top, left, right, bottom, unlike MessageEncoder.encodeRegion, which takes
     * top, left, bottom, right, so the arguments cannot be passed straight through in order.
     */
    public abstract int setRegion(int top, int left, int right, int bottom, int degree);

    public abstract int feed(byte[] data);

    public abstract int setFlag(String k, boolean v);

    public abstract int query(String clientCmd);

    public abstract int configure(int dpi, int width, int height, int bitRate, int maxLayer, int frames, String k, String v);

    public abstract int startPush(String invoke, String serviceId, String from, String to, String sdkId, int width, int height, int bitRate);

    public abstract int getStatus();

    public abstract int addResource(String invoke);

    public abstract int removeResource(String invoke);

    public abstract int setPoints(int flags, int eType, int[] points, int[] buttons);

    public abstract int sendBuffer(int bufferType, int keyType, int keyCode, byte[] buffer);

    public abstract int verify(String invoke);

    public abstract int write(byte[] data);

    public abstract int setLevel(int sensorType, int sensorX, int sensorY);

    public abstract int setVertex(int sensorType, float sensorX, float sensorY, float sensorZ);

    public abstract int setMode(int nativeResolution);

    public abstract void setDebug(boolean debug);

    public abstract int setMatrix(float rotation, float x, float y, float scaleX,
                                  float scaleY, float skewX, float skewY, float opacity);

    public abstract void setCallback(ResponseListener responseListener);

    public abstract int open(String filePath);

    public abstract int getVersion();
}
