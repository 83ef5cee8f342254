/*
 * Stands in for the cloud side of the control channel (the websocket peer that SmartPlayDataSource
 * reaches through WebSocketDriver and WSClient), which is not available here. A Java-WebSocket
 * server on 127.0.0.1 that speaks the project's framing (a little-endian int type code, then a
 * FlatBuffers table; text frames are "type:text"), decodes what the client sends with the
 * project's own tables and records it in the public lists below. After the client's start (push)
 * frame it answers 1003, to which the client replies with a remove frame; a status query (3005,
 * the client's time) is answered at once with a notice 2008 of code 3005 echoing that time (the SDK
 * stand-in times it as the delay). The send* methods push the peer's own messages: 4000
 * (rotation), 4001 (notify), text 2009 (status code), text 1099 (disconnect); closeClients()
 * drops the connection.
 *
 *   ControlPeerServer peer = ControlPeerServer.startOn(CloudPhoneSdk.peerPort);
 *   ... peer.keys, peer.clipboard ...
 *   peer.shutdown();
 */
package standin;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.smart.socket.callback.FlatBufferRequestBuilder;
import com.smart.socket.message.Named;
import com.smart.socket.message.NoticeMessage;
import com.smart.socket.message.NotifyMessage;
import com.smart.socket.message.Record;
import com.smart.socket.message.VideoParamsMessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class ControlPeerServer extends WebSocketServer {

    public static final int DEFAULT_PORT = 18081;

    /** Type code of every binary frame received, in order. */
    public final List<Integer> types = new CopyOnWriteArrayList<>();
    /** Key events as "158 down" / "158 up" (back 158, home 172, menu 139, volume 115/114). */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** Stream profiles (setVideoLevel) as {width, height, quality, bitrate}. */
    public final List<int[]> regions = new CopyOnWriteArrayList<>();
    /** Clipboard texts (sendCopy). */
    public final List<String> clipboard = new CopyOnWriteArrayList<>();
    /** Input texts (sendString). */
    public final List<String> texts = new CopyOnWriteArrayList<>();
    /** Transparent messages (sendTransMsg) as {service, msg}. */
    public final List<String[]> transparent = new CopyOnWriteArrayList<>();
    /** Locations: longitude, latitude, altitude, floor, h/v accuracy, speed, orientation. */
    public final List<float[]> locations = new CopyOnWriteArrayList<>();
    /** Sensor values as {type, x, y, z}. */
    public final List<float[]> sensors = new CopyOnWriteArrayList<>();
    /** Touches as {action, count, x0, y0, x1, y1, ...}. */
    public final List<int[]> touches = new CopyOnWriteArrayList<>();
    /** Start frames: the address the client dialled, then its session id. */
    public final List<String[]> starts = new CopyOnWriteArrayList<>();
    /** Remove frames (the client's reply to 1003). */
    public final List<String> removes = new CopyOnWriteArrayList<>();

    private final CountDownLatch ready = new CountDownLatch(1);

    public ControlPeerServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    public static ControlPeerServer startOn(int port) throws InterruptedException {
        ControlPeerServer server = new ControlPeerServer(port);
        server.start();
        if (!server.ready.await(5, TimeUnit.SECONDS)) {
            throw new IllegalStateException("control peer did not start on port " + port);
        }
        return server;
    }

    public void shutdown() throws InterruptedException {
        stop(1000);
    }

    /** Polls cond until it holds or ms pass. */
    public static boolean await(BooleanSupplier cond, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(10);
        }
        return true;
    }

    public void sendVideoParams(int rotation, int fps, int bitrate, int width, int height) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int root = VideoParamsMessage.createVideoParamsMessage(b, rotation, fps, bitrate, width, height);
        broadcast(FlatBufferRequestBuilder.frame(4000, b, root));
    }

    public void sendNotify(String content) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int text = b.createString(content);
        broadcast(FlatBufferRequestBuilder.frame(4001, b, NotifyMessage.createNotifyMessage(b, text)));
    }

    public void sendStatusCode(int code) {
        broadcast("2009:" + code);
    }

    public void sendDisconnect() {
        broadcast("1099");
    }

    public void closeClients() {
        for (WebSocket socket : getConnections()) {
            socket.close(1000, "closed by peer");
        }
    }

    @Override
    public void onStart() {
        ready.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        int type = FlatBufferRequestBuilder.typeOf(frame);
        ByteBuffer table = FlatBufferRequestBuilder.tableOf(frame);
        Fields f = new Fields(table);
        switch (type) {
            case FlatBufferRequestBuilder.TYPE_PUSH: {
                Record r = Record.getRootAsRecord(table);
                starts.add(new String[]{r.getTitle(), r.getTag()});
                FlatBufferBuilder b = new FlatBufferBuilder();
                b.startTable(0);
                conn.send(FlatBufferRequestBuilder.frame(1003, b, b.endTable()));
                break;
            }
            case FlatBufferRequestBuilder.TYPE_TIMESTAMP: {
                // Status query: answered with a notice (2008) of code 3005 echoing the client's time.
                FlatBufferBuilder b = new FlatBufferBuilder();
                int time = b.createString(String.valueOf(f.l(2)));
                conn.send(FlatBufferRequestBuilder.frame(2008, b, NoticeMessage.createNoticeMessage(b, type, time, 0)));
                break;
            }
            case FlatBufferRequestBuilder.TYPE_REMOVE:
                removes.add(String.valueOf(Named.getRootAsNamed(table).getTitle()));
                break;
            case FlatBufferRequestBuilder.TYPE_FLAG:
                // Status: message (2) the key, active (1, default true) whether it is pressed.
                keys.add(f.s(2) + (f.bool(1, true) ? " down" : " up"));
                break;
            case FlatBufferRequestBuilder.TYPE_REGION: {
                // Bounds: left (0), top (1), right (2), extra (3) a Point3 holding bottom.
                Fields extra = f.table(3);
                regions.add(new int[]{f.i(1), f.i(0), f.i(2), extra == null ? 0 : extra.i(0)});
                break;
            }
            case FlatBufferRequestBuilder.TYPE_REQUEST:
                clipboard.add(Named.getRootAsNamed(table).getTitle());
                break;
            case FlatBufferRequestBuilder.TYPE_LOGIN:
                texts.add(Named.getRootAsNamed(table).getTitle());
                break;
            case FlatBufferRequestBuilder.TYPE_CREDENTIALS: {
                Named n = Named.getRootAsNamed(table);
                transparent.add(new String[]{n.getTitle(), n.getDescription()});
                break;
            }
            case FlatBufferRequestBuilder.TYPE_MATRIX: {
                float[] v = new float[8];
                for (int i = 0; i < 8; i++) v[i] = f.f(i);
                locations.add(v);
                break;
            }
            case FlatBufferRequestBuilder.TYPE_VERTEX:
                sensors.add(new float[]{f.i(0), f.f(1), f.f(2), f.f(3)});
                break;
            case FlatBufferRequestBuilder.TYPE_POINTS: {
                // Payload: kind (0) the action, data (1) (x, y) pairs, size (3) the count.
                int[] pairs = f.pairs(1);
                int[] t = new int[2 + pairs.length];
                t[0] = f.b(0);
                t[1] = (int) f.l(3);
                System.arraycopy(pairs, 0, t, 2, pairs.length);
                touches.add(t);
                break;
            }
            default:
                break;
        }
        types.add(type);
    }

    /** Reads the fields of the request tables that have no getters of their own, by field id. */
    private static final class Fields extends Table {
        Fields(ByteBuffer bb) {
            bb.order(ByteOrder.LITTLE_ENDIAN);
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        private Fields(int position, ByteBuffer bb) {
            __reset(position, bb);
        }

        private int at(int id) {
            int o = __offset(4 + 2 * id);
            return o == 0 ? 0 : o + bb_pos;
        }

        int i(int id) { int p = at(id); return p == 0 ? 0 : bb.getInt(p); }
        long l(int id) { int p = at(id); return p == 0 ? 0L : bb.getLong(p); }
        byte b(int id) { int p = at(id); return p == 0 ? 0 : bb.get(p); }
        float f(int id) { int p = at(id); return p == 0 ? 0f : bb.getFloat(p); }
        boolean bool(int id, boolean fallback) { int p = at(id); return p == 0 ? fallback : bb.get(p) != 0; }
        String s(int id) { int p = at(id); return p == 0 ? null : __string(p); }
        Fields table(int id) { int p = at(id); return p == 0 ? null : new Fields(__indirect(p), bb); }

        int[] pairs(int id) {
            int o = __offset(4 + 2 * id);
            if (o == 0) return new int[0];
            int n = __vector_len(o);
            int start = __vector(o);
            int[] out = new int[2 * n];
            for (int k = 0; k < n; k++) {
                out[2 * k] = bb.getInt(start + 8 * k);
                out[2 * k + 1] = bb.getInt(start + 8 * k + 4);
            }
            return out;
        }
    }
}
