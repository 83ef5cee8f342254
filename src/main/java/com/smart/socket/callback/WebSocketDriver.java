package com.smart.socket.callback;

import android.util.Log;

import com.google.flatbuffers.Table;
import com.smart.socket.WSClient;
import com.smart.socket.driver.BaseCodec;
import com.smart.socket.driver.MessageEncoder;
import com.smart.socket.exception.CodecException;
import com.smart.socket.message.AudioInfoMessage;
import com.smart.socket.message.CandidateMessage;
import com.smart.socket.message.ExtraInfoMessage;
import com.smart.socket.message.InputStateMessage;
import com.smart.socket.message.NoticeMessage;
import com.smart.socket.message.NotifyMessage;
import com.smart.socket.message.SdpMessage;
import com.smart.socket.message.Token;
import com.smart.socket.message.VideoInfoMessage;
import com.smart.socket.message.VideoParamsMessage;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.handshake.ServerHandshake;

/**
 * Carries the codec calls over the websocket of WSClient: every call that sends becomes one frame
 * of the encoder, and every frame that arrives goes to the ResponseListener. Binary frames start
 * with a little-endian int type code (see FlatBufferRequestBuilder); text frames are "type:text".
 * Calls return 0 when the frame went out and -1 when there is no open connection.
 */
public class WebSocketDriver extends BaseCodec implements WSClient.MessageListener {
    private static final String TAG = "WebSocketDriver";

    /**
     * onError reports a lost connection as this base plus the websocket close code.
     */
    public static final int ERROR_CLOSED = 60500000;

    private static final int VERSION = 1;

    private final MessageEncoder encoder;
    private volatile ResponseListener responseListener;
    private volatile boolean opened = false;
    private boolean debug = false;

    public WebSocketDriver(MessageEncoder encoder) {
        this.encoder = encoder;
    }

    private int send(byte[] frame) {
        if (debug) {
            Log.d(TAG, "send type " + FlatBufferRequestBuilder.typeOf(ByteBuffer.wrap(frame)) + ", " + frame.length + " bytes");
        }
        // Send reconnects a dropped socket once; onOpened then marks it open again.
        WSClient.Send(frame);
        return opened ? 0 : -1;
    }

    /**
     * Closes the connection; the codec stays usable for the next startPush.
     */
    @Override
    public void destroy() {
        opened = false;
        WSClient.Release();
    }

    @Override
    public int setCredentials(String user, String password) {
        return send(encoder.encodeCredentials(user, password, null));
    }

    @Override
    public int connect(String url, String serviceId, int width, int height) {
        return send(encoder.encodeConnect(url, serviceId, width, height, null));
    }

    @Override
    public int setRegion(int top, int left, int right, int bottom, int degree) {
        return send(encoder.encodeRegion(top, left, bottom, right, null));
    }

    @Override
    public int feed(byte[] data) {
        return send(encoder.encodeData(0, data));
    }

    @Override
    public int setFlag(String k, boolean v) {
        try {
            return send(encoder.encodeFlag(k, v, null));
        } catch (CodecException e) {
            Log.e(TAG, "setFlag: " + e.getMessage());
            return -1;
        }
    }

    @Override
    public int query(String clientCmd) {
        return send(encoder.encodeQuery(clientCmd, null));
    }

    @Override
    public int configure(int dpi, int width, int height, int bitRate, int maxLayer, int frames, String k, String v) {
        return send(encoder.encodeConfig(dpi, width, height, bitRate, maxLayer, frames, 0, 0, k, v, null));
    }

    /**
     * Connects to invoke ("host:port", ws:// is added when no scheme is given) and sends the push
     * request. Returns 0 once connected and sent.
     */
    @Override
    public int startPush(String invoke, String serviceId, String from, String to, String sdkId, int width, int height, int bitRate) {
        String address = invoke.contains("://") ? invoke : "ws://" + invoke;
        opened = false;
        try {
            WSClient.Connect(new URI(address), this);
        } catch (Exception e) {
            Log.e(TAG, "startPush: cannot connect to " + address, e);
            return -1;
        }
        if (!opened) {
            return -1;
        }
        return send(encoder.encodePush(invoke, serviceId, from, width, height, sdkId, bitRate));
    }

    @Override
    public int getStatus() {
        return send(encoder.encodeTimestamp(System.currentTimeMillis(), null));
    }

    @Override
    public int addResource(String invoke) {
        return send(encoder.encodeRequest(invoke, null));
    }

    @Override
    public int removeResource(String invoke) {
        return send(encoder.encodeRemove(invoke, null));
    }

    @Override
    public int setPoints(int flags, int eType, int[] points, int[] buttons) {
        return send(encoder.encodePoints(flags, eType, points, buttons, null));
    }

    @Override
    public int sendBuffer(int bufferType, int keyType, int keyCode, byte[] buffer) {
        return send(encoder.encodeBuffer(bufferType, keyType, keyCode, buffer));
    }

    @Override
    public int verify(String invoke) {
        return send(encoder.encodeLogin(invoke, null));
    }

    @Override
    public int write(byte[] data) {
        return send(encoder.encodeData(1, data));
    }

    @Override
    public int setLevel(int sensorType, int sensorX, int sensorY) {
        return send(encoder.encodeLevel(sensorType, sensorX, sensorY));
    }

    @Override
    public int setVertex(int sensorType, float sensorX, float sensorY, float sensorZ) {
        return send(encoder.encodeVertex(sensorType, sensorX, sensorY, sensorZ, null));
    }

    @Override
    public int setMode(int nativeResolution) {
        return send(encoder.encodeStream(nativeResolution, null, 0, null));
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public int setMatrix(float rotation, float x, float y, float scaleX, float scaleY, float skewX, float skewY, float opacity) {
        return send(encoder.encodeMatrix(rotation, x, y, scaleX, scaleY, skewX, skewY, opacity, null));
    }

    @Override
    public void setCallback(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public int open(String filePath) {
        return send(encoder.encodeStream(0, filePath, 0, null));
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    /**
     * Wraps a frame's table in the class of its type; 1003 and 1007 carry no fields. Null for a
     * type this side does not know.
     */
    static Table decode(int type, ByteBuffer table) {
        switch (type) {
            case 1003:
            case 1007:
                return Token.getRootAsToken(table);
            case 1005:
                return SdpMessage.getRootAsSdpMessage(table);
            case 1008:
                return CandidateMessage.getRootAsCandidateMessage(table);
            case 2007:
                return ExtraInfoMessage.getRootAsExtraInfoMessage(table);
            case 2008:
                return NoticeMessage.getRootAsNoticeMessage(table);
            case 4000:
                return VideoParamsMessage.getRootAsVideoParamsMessage(table);
            case 4001:
                return NotifyMessage.getRootAsNotifyMessage(table);
            case 4005:
                return InputStateMessage.getRootAsInputStateMessage(table);
            case 4006:
                return AudioInfoMessage.getRootAsAudioInfoMessage(table);
            case 4007:
                return VideoInfoMessage.getRootAsVideoInfoMessage(table);
            default:
                return null;
        }
    }

    @Override
    public void onClosed(int code, String reason, boolean remote) {
        boolean wasOpen = opened;
        opened = false;
        // A close this side asked for (WSClient.stop) or a connect that never opened is no loss.
        if (wasOpen && !WSClient.stop && responseListener != null) {
            responseListener.onError(ERROR_CLOSED + code);
        }
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "websocket error", ex);
    }

    @Override
    public void onTextMessage(String message) {
        int colon = message.indexOf(':');
        String code = colon < 0 ? message : message.substring(0, colon);
        String text = colon < 0 ? "" : message.substring(colon + 1);
        int type;
        try {
            type = Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            Log.e(TAG, "text frame without a type: " + message);
            return;
        }
        if (responseListener != null) {
            responseListener.onTextMessage(type, text);
        }
    }

    @Override
    public void onBinaryMessage(ByteBuffer bytes) {
        if (bytes.remaining() < 8) {
            Log.e(TAG, "frame too short: " + bytes.remaining() + " bytes");
            return;
        }
        int type = FlatBufferRequestBuilder.typeOf(bytes);
        Table table = decode(type, FlatBufferRequestBuilder.tableOf(bytes));
        if (table == null) {
            Log.e(TAG, "frame of unknown type " + type);
            return;
        }
        if (responseListener != null) {
            responseListener.onMessage(type, table);
        }
    }

    @Override
    public void onOpened(ServerHandshake handshakeData) {
        opened = true;
    }
}
