package com.smart.socket.callback;

import com.google.flatbuffers.FlatBufferBuilder;
import com.smart.socket.driver.MessageEncoder;
import com.smart.socket.exception.CodecException;
import com.smart.socket.message.Bounds;
import com.smart.socket.message.Bundle2;
import com.smart.socket.message.Event;
import com.smart.socket.message.IntPair;
import com.smart.socket.message.Named;
import com.smart.socket.message.Payload;
import com.smart.socket.message.Point3;
import com.smart.socket.message.Record;
import com.smart.socket.message.Sample;
import com.smart.socket.message.Status;
import com.smart.socket.message.Tint;
import com.smart.socket.message.Transform;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds each request as one frame: a little-endian int type code (the TYPE_* constants below)
 * followed by a finished FlatBuffers table. Frames from the peer carry their type the same way.
 * A null string leaves its field out.
 */
public class FlatBufferRequestBuilder implements MessageEncoder {

    public static final int TYPE_CONFIG = 3001;
    public static final int TYPE_CREDENTIALS = 3002;
    public static final int TYPE_STREAM = 3003;
    public static final int TYPE_DATA = 3004;
    public static final int TYPE_TIMESTAMP = 3005;
    public static final int TYPE_VERTEX = 3006;
    public static final int TYPE_CONNECT = 3007;
    public static final int TYPE_LEVEL = 3008;
    public static final int TYPE_PUSH = 3009;
    public static final int TYPE_QUERY = 3010;
    public static final int TYPE_REGION = 3011;
    public static final int TYPE_REMOVE = 3012;
    public static final int TYPE_MATRIX = 3013;
    public static final int TYPE_POINTS = 3014;
    public static final int TYPE_REQUEST = 3015;
    public static final int TYPE_OPTIONS = 3016;
    public static final int TYPE_FLAG = 3017;
    public static final int TYPE_BUFFER = 3018;
    public static final int TYPE_LOGIN = 3019;

    /**
     * Finishes the builder at root and puts the type code in front of the table.
     */
    public static byte[] frame(int type, FlatBufferBuilder builder, int root) {
        builder.finish(root);
        byte[] table = builder.sizedByteArray();
        return ByteBuffer.allocate(4 + table.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(type).put(table).array();
    }

    public static int typeOf(ByteBuffer frame) {
        return frame.order(ByteOrder.LITTLE_ENDIAN).getInt(frame.position());
    }

    /**
     * The table part of a frame, positioned at 0 for the tables' getRootAs methods.
     */
    public static ByteBuffer tableOf(ByteBuffer frame) {
        ByteBuffer table = frame.duplicate();
        table.position(frame.position() + 4);
        return table.slice().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int str(FlatBufferBuilder builder, String s) {
        return s == null ? 0 : builder.createString(s);
    }

    private static byte[] named(int type, String title, String description) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int t = str(b, title);
        int d = str(b, description);
        return frame(type, b, Named.createNamed(b, t, d, 0, 0L));
    }

    private static int pairs(FlatBufferBuilder b, int[] first, int[] second) {
        int n = Math.min(first.length, second.length);
        Payload.startDataVector(b, n);
        for (int i = n - 1; i >= 0; i--) {
            IntPair.createIntPair(b, first[i], second[i]);
        }
        return b.endVector();
    }

    /**
     * The eight ints go as four IntPairs (dpi, width), (height, bitRate), ... and the strings as a
     * Named root.
     */
    @Override
    public byte[] encodeConfig(int dpi, int width, int height, int bitRate, int maxLayer, int frames, int p7, int p8, String key, String value, String p11) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int t = str(b, key);
        int d = str(b, value);
        int e = str(b, p11);
        int root = Named.createNamed(b, t, d, e, 0L);
        int items = pairs(b, new int[]{dpi, height, maxLayer, p7}, new int[]{width, bitRate, frames, p8});
        return frame(TYPE_CONFIG, b, Bundle2.createBundle(b, root, items, 0L));
    }

    @Override
    public byte[] encodeCredentials(String user, String securityToken, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int t = str(b, user);
        int d = str(b, securityToken);
        int e = str(b, callback);
        return frame(TYPE_CREDENTIALS, b, Named.createNamed(b, t, d, e, 0L));
    }

    @Override
    public byte[] encodeStream(int p, String p2, int p3, String p4) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int label = str(b, p2);
        int note = str(b, p4);
        return frame(TYPE_STREAM, b, Sample.createSample(b, p, label, p3, note, 0L));
    }

    @Override
    public byte[] encodeData(int p, byte[] audioBuffer) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int items = b.createByteVector(audioBuffer);
        return frame(TYPE_DATA, b, Bundle2.createBundle(b, 0, items, p));
    }

    @Override
    public byte[] encodeTimestamp(long time, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int name = str(b, callback);
        return frame(TYPE_TIMESTAMP, b, Event.createEvent(b, 0L, name, time));
    }

    @Override
    public byte[] encodeVertex(int sensorType, float x, float y, float z, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        return frame(TYPE_VERTEX, b, Tint.createTint(b, sensorType, x, y, z));
    }

    @Override
    public byte[] encodeConnect(String url, String access_key_id, int level, int frames, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int title = str(b, url);
        int tag = str(b, access_key_id);
        int name = str(b, callback);
        return frame(TYPE_CONNECT, b, Record.createRecord(b, title, tag, level, frames, name, 0L));
    }

    @Override
    public byte[] encodeLevel(int sensorType, int x, int y) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        return frame(TYPE_LEVEL, b, Point3.createPoint3(b, sensorType, x, y));
    }

    /**
     * Record: title invoke (address), tag serviceId, name from, count width, rank height, stamp
     * bitRate; sdkId is not carried.
     */
    @Override
    public byte[] encodePush(String invoke, String serviceId, String from, int width, int height, String sdkId, int bitRate) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int title = str(b, invoke);
        int tag = str(b, serviceId);
        int name = str(b, from);
        return frame(TYPE_PUSH, b, Record.createRecord(b, title, tag, width, height, name, bitRate));
    }

    @Override
    public byte[] encodeQuery(String text, String callback) {
        return named(TYPE_QUERY, text, callback);
    }

    /**
     * Bounds: left, top, right, and bottom as the x of a Point3 in its extra field.
     */
    @Override
    public byte[] encodeRegion(int top, int left, int bottom, int right, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int extra = Point3.createPoint3(b, bottom, 0, 0);
        return frame(TYPE_REGION, b, Bounds.createBounds(b, left, top, right, extra));
    }

    @Override
    public byte[] encodeRemove(String content, String callback) {
        return named(TYPE_REMOVE, content, callback);
    }

    @Override
    public byte[] encodeMatrix(float rotate, float x, float y, float scaleX, float scaleY, float skewX, float skewY, float opacity, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        return frame(TYPE_MATRIX, b, Transform.createTransform(b, rotate, x, y, scaleX, scaleY, skewX, skewY, opacity, 0, 0L));
    }

    /**
     * Payload: kind the action, size the count, data the (touch, pointerId) pairs.
     */
    @Override
    public byte[] encodePoints(int buttons, int eType, int[] touch, int[] pointerId, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int meta = str(b, callback);
        int data = pairs(b, touch, pointerId);
        return frame(TYPE_POINTS, b, Payload.createPayload(b, (byte) buttons, data, meta, eType));
    }

    @Override
    public byte[] encodeRequest(String text, String callback) {
        return named(TYPE_REQUEST, text, callback);
    }

    @Override
    public byte[] encodeOptions(boolean w, boolean h, String callback) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int message = str(b, callback);
        return frame(TYPE_OPTIONS, b, Status.createStatus(b, (byte) (w ? 1 : 0), h, message, 0L));
    }

    /**
     * Status: message the key, active whether it is pressed. A key is required.
     */
    @Override
    public byte[] encodeFlag(String resolution, boolean screenOff, String callback) throws CodecException {
        if (resolution == null || resolution.isEmpty()) {
            throw new CodecException("flag without a key");
        }
        FlatBufferBuilder b = new FlatBufferBuilder();
        int message = b.createString(resolution);
        return frame(TYPE_FLAG, b, Status.createStatus(b, (byte) 0, screenOff, message, 0L));
    }

    @Override
    public byte[] encodeBuffer(int bufferType, int keyType, int keyCode, byte[] buffer) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int items = b.createByteVector(buffer);
        int root = Point3.createPoint3(b, bufferType, keyType, keyCode);
        return frame(TYPE_BUFFER, b, Bundle2.createBundle(b, root, items, 0L));
    }

    @Override
    public byte[] encodeLogin(String msg, String callback) {
        return named(TYPE_LOGIN, msg, callback);
    }
}
