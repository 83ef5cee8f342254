/*
 * Keeps one process-wide WebSocket connection in a static field and exposes it through static
 * Connect, ReConnect, Send, Ping, Close and Release calls, while each socket event (open, close,
 * error, text or binary message) is forwarded to the MessageListener given at connect time.
 * Connect replaces any existing client with a new one and blocks until the handshake attempt ends.
 * The static stop flag, set by Close and cleared by onOpen, makes Send drop messages after a
 * deliberate close; otherwise Send reconnects a socket that is not open before sending.
 */
package com.smart.socket;

import android.util.Log;

import com.smart.log.SmartLog;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;

public class WSClient extends WebSocketClient {
    private static final String TAG = "WSClient";
    private static WSClient client = null;
    /**
     * Shared by all instances: true from a Close on an open socket until the next successful open.
     */
    public static boolean stop = false;

    private final MessageListener callBack;

    public WSClient(URI serverUri, MessageListener callBack) {
        super(serverUri);
        this.callBack = callBack;
    }

    public static boolean Connect(URI uri, MessageListener callBack) {
        if (client != null) {
            Release();
        }
        if (client == null) {
            client = new WSClient(uri, callBack);
            // A value of 0 turns off the library's lost-connection check, so liveness depends on
            // explicit Ping calls.
            client.setConnectionLostTimeout(0);

        }
        boolean connect;
        try {
            client.connectBlocking();
            connect = true;
        } catch (InterruptedException e) {
            connect = false;
            e.printStackTrace();
        }
        return connect;
    }

    public static boolean ReConnect() {

        // With no client, because none was connected or it was released, there is nothing to
        // reconnect.
        if (client == null) {
            return false;
        }
        if (client.isOpen()) {
            return true;
        }
        boolean result = false;
        try {
            // Reconnects with the same URI and listener, blocking the caller until the attempt
            // ends.
            result = client.reconnectBlocking();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void Close() {

        if (client == null) {
            return;
        }
        // Closing a socket that is not open returns early and leaves stop unchanged.
        if (!client.isOpen()) {
            return;
        }
        try {
            // stop is set before the blocking close so that Send calls made during or after the
            // close are dropped rather than reconnecting.
            stop = true;
            client.closeBlocking();
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "webSocket close error,stop flag i= " + stop);
            e.printStackTrace();
        }
    }

    public static void Send(byte[] data) {
        // Checked first: after Close, Send neither sends nor reconnects until an onOpen clears the
        // flag.
        if (stop) {
            SmartLog.d(TAG, "websocket is stopped, The sending function is disabled!The message was not sent。");
            return;
        }

        if (client == null) {
            return;
        }

        boolean connected = true;
        if (!client.isOpen()) {
            // A socket that is not open gets one blocking reconnect attempt on the caller's thread
            // before the message is sent or dropped.
            connected = ReConnect();
        }
        if (connected) {
            client.send(data);
            SmartLog.d(TAG, "sending message，message length =" + data.length);
        } else {
            SmartLog.e(TAG, "message sending failure");
        }
    }

    public static void Ping() {
        if (client == null) {
            Log.e(TAG, "WS client is null,The ping command cannot be sent");
            return;
        }
        if (!ReadyState.OPEN.equals(client.getReadyState())) {
            Log.e(TAG, "WS client not connect,The ping command cannot be sent");
            return;
        }
        if (client.isClosed()) {
            Log.e(TAG, "WS client is closed,The ping command cannot be sent");
            return;
        }
        try {
            client.sendPing();
        } catch (Exception e) {
            Log.e(TAG, "The ping command send error", e);
        }
    }

    public static void Release() {
        // The socket is closed before the reference is dropped; stop stays true until a later
        // connection opens.
        Close();
        client = null;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, String.format("wss client onClose code=%s,reason=%s", code, reason));
        callBack.onClosed(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "wss client err", ex);
        callBack.onError(ex);
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        callBack.onBinaryMessage(bytes);
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, String.format("wss client onMessage(String) message=%s", message));
        callBack.onTextMessage(message);
    }

    @Override
    public void onOpen(ServerHandshake handshakeData) {
        Log.e(TAG, String.format("wss client onOpen HttpStatus=%s, HttpStatusMsg=%s", handshakeData.getHttpStatus(), handshakeData.getHttpStatusMessage()));
        // Clearing stop here re-enables Send after Connect or ReConnect succeeds.
        stop = false;
        callBack.onOpened(handshakeData);
    }

    @Override
    public void sendPing() {
        super.sendPing();
    }

    public interface MessageListener {
        void onClosed(int code, String reason, boolean remote);

        void onError(Exception ex);

        void onTextMessage(String message);

        void onBinaryMessage(ByteBuffer bytes);

        void onOpened(ServerHandshake handshakeData);
    }
}
