// Stand-in for the streaming SDK's BaseSdk (SDK not served). It renders nothing: start connects
// the project's own SmartPlayDataSource to the control-channel peer at 127.0.0.1:peerPort and
// hands every control call on to it; what the session reports comes back through SdkCallback on
// the main thread. The delay is the round trip of a status query on the control connection.
package com.smart.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.smart.base.PlayConfig;
import com.smart.base.PlayerListener;
import com.smart.play.SmartPlayDataSource;
import com.smart.socket.CodecFactory;
import com.smart.socket.CodecType;
import com.smart.socket.callback.FlatBufferRequestBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseSdk {

    /**
     * Port of the control-channel peer on 127.0.0.1 (system property smart.peer.port, else 18081).
     */
    public static int peerPort = Integer.getInteger("smart.peer.port", 18081);

    /**
     * Volume keys (Linux scan codes, like the 158/172/139 of back/home/menu).
     */
    private static final int KEY_VOLUME_DOWN = 114;
    private static final int KEY_VOLUME_UP = 115;

    private static int nextSessionId = 1;
    private static final long DELAY_PROBE_MS = 1000;

    protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected final Activity activity;
    protected Map<String, Object> params = new HashMap<>();
    protected SdkCallback sdkCallback;
    protected volatile SmartPlayDataSource dataSource;
    /** Set when the session's connection is lost; stops the delay probe. */
    private volatile boolean lost;

    protected BaseSdk(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to load here: posts loadCallback's onLoadSuccess.
     */
    public static void load(Application application, Map params) {
        Object callback = params == null ? null : params.get("loadCallback");
        if (callback instanceof SdkLoadCallback) {
            mainHandler.post(((SdkLoadCallback) callback)::onLoadSuccess);
        }
    }

    /**
     * Keeps the parameters (sdkCallback, sdkView, uid, instanceNo, width, height, fps, bitrate ...)
     * and posts onInitSuccess.
     */
    public void init(Map initParams) {
        params = new HashMap<>();
        if (initParams != null) {
            for (Object key : initParams.keySet()) {
                params.put(String.valueOf(key), initParams.get(key));
            }
        }
        sdkCallback = (SdkCallback) params.get("sdkCallback");
        post(() -> sdkCallback.onInitSuccess());
    }

    /**
     * Connects on a worker thread; reports onConnectSuccess and onFirstFrame(width, height), or
     * onConnectFail.
     */
    public void start(String accessKey, String secretKey) {
        lost = false;
        int width = intParam("width", 720);
        int height = intParam("height", 1280);
        PlayConfig config = new PlayConfig();
        config.setIp("127.0.0.1");
        config.setPort(peerPort);
        config.setSessionId(UUID.randomUUID().toString());
        config.setUserId(String.valueOf(params.get("uid")));
        config.setInstanceId(getInstanceNo());
        config.setWidth(width);
        config.setHeight(height);
        config.setBitrate(intParam("bitrate", 2048));
        config.setFrameRate(intParam("fps", 30));
        int id;
        synchronized (BaseSdk.class) {
            id = nextSessionId++;
        }
        new Thread(() -> {
            SmartPlayDataSource source = new SmartPlayDataSource(id, listener);
            dataSource = source;
            int ret = source.playWithConfig(config, config.getSessionId(), 0, 0, null);
            if (ret == 0) {
                post(() -> {
                    sdkCallback.onConnectSuccess();
                    sdkCallback.onFirstFrame(width, height);
                });
                measureDelay(source);
            } else {
                dataSource = null;
                source.stopPlay();
                post(() -> sdkCallback.onConnectFail(ret, "cannot reach 127.0.0.1:" + config.getPort()));
            }
        }, "sdk-connect").start();
    }

    public void stop() {
        SmartPlayDataSource source = dataSource;
        dataSource = null;
        if (source != null) {
            source.stopPlay();
            post(() -> sdkCallback.onStop());
        }
    }

    public void stopPhone() {
        stop();
    }

    public void stopGame() {
        stop();
    }

    public String getInstanceNo() {
        Object no = params.containsKey("instanceNo") ? params.get("instanceNo") : params.get("appNo");
        return no == null ? null : String.valueOf(no);
    }

    public void back() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.requestBack();
    }

    public void home() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.requestHome();
    }

    public void menu() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.requestMenu();
    }

    public void sendCopy(String text) {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.sendCopy(text);
    }

    public void sendString(String text) {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.sendString(text);
    }

    public int sendTransMsg(String service, String msg) {
        SmartPlayDataSource source = dataSource;
        return source == null ? -1 : source.sendTransparentMsgReq(0, service, msg);
    }

    public int setStreamProfile(int width, int height, int fps, int bitrate) {
        SmartPlayDataSource source = dataSource;
        return source == null ? -1 : source.setVideoLevel(width, height, 1, bitrate, fps);
    }

    public int sendGps(float longitude, float latitude) {
        SmartPlayDataSource source = dataSource;
        return source == null ? -1 : source.sendInputLocation(longitude, latitude, 0f, 0f, 0f, 0f, 0f, 0f,
                String.valueOf(System.currentTimeMillis()));
    }

    public int sendSensor(int type, float x, float y, float z) {
        SmartPlayDataSource source = dataSource;
        return source == null ? -1 : source.writeSensor(type, x, y, z);
    }

    public void resume() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.resetTime(true);
    }

    public void pause() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.resetTime(false);
    }

    public void reconnect() {
        SmartPlayDataSource source = dataSource;
        if (source != null) source.requestReconnect();
    }

    public void volumeUp() {
        key(KEY_VOLUME_UP);
    }

    public void volumeDown() {
        key(KEY_VOLUME_DOWN);
    }

    /**
     * Local playback volume; the stand-in plays no sound.
     */
    public void volumeOn() {
    }

    public void volumeOff() {
    }

    /**
     * The stand-in captures no camera or microphone.
     */
    public void openCamera() {
    }

    public void openMic() {
    }

    private void key(int code) {
        SmartPlayDataSource source = dataSource;
        if (source != null) {
            source.sendKeyEvent(1, code);
            source.sendKeyEvent(2, code);
        }
    }

    /**
     * While the session lasts, sends a status query (the client's time) on the control connection
     * every second; the peer's echo of it gives the round trip reported through onDelayTime.
     */
    private void measureDelay(SmartPlayDataSource source) {
        Thread probe = new Thread(() -> {
            while (dataSource == source && !lost) {
                CodecFactory.getCodec(CodecType.JAR).getStatus();
                try {
                    Thread.sleep(DELAY_PROBE_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "sdk-delay");
        probe.setDaemon(true);
        probe.start();
    }

    private int intParam(String key, int fallback) {
        Object v = params.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? fallback : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void post(Runnable r) {
        if (sdkCallback != null) mainHandler.post(r);
    }

    /**
     * What the session reports, passed to the SdkCallback on the main thread.
     */
    private final PlayerListener listener = new PlayerListener() {
        @Override
        public void onDisconnect(boolean byUser, int code, String message) {
            lost = true;
            post(() -> sdkCallback.onDisconnect(code));
        }

        @Override
        public void onNotice(int code, String key, String content) {
            if (code == FlatBufferRequestBuilder.TYPE_TIMESTAMP && content != null && content.matches("\\d+")) {
                int ms = (int) (System.currentTimeMillis() - Long.parseLong(content));
                post(() -> sdkCallback.onDelayTime(ms));
            }
        }

        @Override
        public void onReconnect(int state, int delayTime) {
            post(() -> sdkCallback.onReconnect(state));
        }

        @Override
        public void onRotation(int rotation) {
            post(() -> sdkCallback.onPhoneRotation(rotation));
        }

        @Override
        public void onStatusCode(int code) {
            post(() -> sdkCallback.onInfo(String.valueOf(code)));
        }

        @Override
        public void onNotify(String content) {
            post(() -> sdkCallback.onOutCopy(content));
        }

        @Override
        public void onExtraInfo(int type, String key, String content) {
            post(() -> sdkCallback.onTransMsg(key, content));
        }
    };
}
