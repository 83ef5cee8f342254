/*
 * Connects a player to a socket codec session and routes traffic both ways. Outbound requests for
 * touch, keys, audio and video, clipboard, location, WebRTC signalling and video level are
 * forwarded to the BaseCodec under one shared lock. Inbound codec callbacks become Message codes
 * in socketListener and are handled on a dedicated HandlerThread by EventHandler, which updates
 * shared state and calls PlayerListener. A timeout Handler on the same thread runs two
 * SessionTimer countdowns that end the session after idle time in the foreground or background.
 * playWithConfig resolves the endpoint and stream settings, calls connectToServer and then
 * setPlayParams; stop tears down handlers, timers, the thread and the session.
 */
package com.smart.play;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import com.google.flatbuffers.Table;
import com.smart.base.PlayConfig;
import com.smart.base.PlayerListener;
import com.smart.base.device.DeviceCapability;
import com.smart.base.media.MediaSender;
import com.smart.base.metrics.ErrorReporter;
import com.smart.base.metrics.MetricsConfig;
import com.smart.base.metrics.ReconnectTracker;
import com.smart.log.SmartLog;
import com.smart.socket.CodecFactory;
import com.smart.socket.CodecType;
import com.smart.socket.driver.BaseCodec;
import com.smart.socket.callback.ResponseListener;
import com.smart.socket.message.AudioInfoMessage;
import com.smart.socket.message.CandidateMessage;
import com.smart.socket.message.ExtraInfoMessage;
import com.smart.socket.message.InputStateMessage;
import com.smart.socket.message.NoticeMessage;
import com.smart.socket.message.NotifyMessage;
import com.smart.socket.message.SdpMessage;
import com.smart.socket.message.VideoInfoMessage;
import com.smart.socket.message.VideoParamsMessage;

import sdk.core.callback.DataCallback;
import sdk.core.tracking.Tracking;
import sdk.core.util.HandlerUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartPlayDataSource extends DataSource {

    public static String sdkVersion;
    /**
     * Static, so one reporter is shared by every instance. playWithConfig creates it lazily, and
     * release on any instance stops it and sets it to null for all of them.
     */
    private static StatsReporter statsReporter;

    /**
     * Codec session that every outbound request goes through. It is created in the constructor,
     * and most callers reach it only while holding lock.
     */
    private final BaseCodec socketSession;


    /**
     * Runs on handlerThread. socketListener posts every codec callback here as a Message, so all
     * PlayerListener callbacks from EventHandler run on that thread rather than on the codec's
     * callback thread.
     */
    private EventHandler eventHandler = null;
    /**
     * Handles only code 10001. stop() removes pending 10001 messages and sets this to null, after
     * which postToHandler(true, ...) drops its messages.
     */
    private MainThreadHandler mainHandler = null;
    /**
     * Looper source for both eventHandler and timeoutHandler. stop() quits the thread and sets
     * this to null, so setNoOpsTimeOut has to run before stop, because it reads this thread's
     * looper.
     */
    private HandlerThread handlerThread;
    public PlayerListener listener;

    private long ref = 0;
    private PlayParamsSender playParamsSender;
    /**
     * connectToServer uses this host in place of its ip argument only when it is non-null and
     * overridePort is greater than 0.
     */
    private String overrideHost = null;
    private int overridePort = 0;
    /**
     * A value of 0 or 2 enables single-pointer lift handling (touch type 6) in onTouchEvent. A
     * value of 1 makes playWithConfig use the config's own stream values over every stream-info
     * override.
     */
    private int touchMode = 0;

    /**
     * Stays -1 until playWithConfig copies connectType into it. When its value is 4 after
     * connecting, playWithConfig also sends gateway control info.
     */
    public int connectMode = -1;
    /**
     * Zero-length array used only as a monitor. It serialises calls into socketSession and reads
     * or writes of dataSourceId and touchMode.
     */
    private final byte[] lock = new byte[0];
    /**
     * Created by setNoOpsTimeOut only when at least one timeout is positive. Until then resetTime
     * does nothing, and stop() sets it back to null.
     */
    private Handler timeoutHandler;

    /**
     * Both values are in milliseconds, converted from the seconds passed to setNoOpsTimeOut. A
     * value of 0 means no timer is created for that state.
     */
    private long foregroundTimeoutMs;
    private long backgroundTimeoutMs;
    /**
     * Type 2 counts foreground idle time and type 1 counts background idle time. Both are created
     * by timeoutHandler message 0 and restarted or cancelled by message 1.
     */
    private SessionTimer foregroundTimer;
    private SessionTimer backgroundTimer;

    private int dataSourceId = 0;

    // 将Socket回调转发到事件线程处理
    ResponseListener socketListener = new ResponseListener() {
        // Runs on the codec's callback thread and only packages data into Messages for
        // eventHandler. An error code becomes what 3 with the code in arg1 and a null obj, so
        // handleDisconnect later receives a null message.
        @Override
        public void onError(int code) {
            Message msg = eventHandler.obtainMessage();
            msg.what = 3;
            msg.arg1 = code;
            eventHandler.sendMessage(msg);
        }

        // Maps codec message types to EventHandler codes, for example 1005 to 5 carrying the SDP
        // string and 4005 to 11. The Message is obtained before the switch, and for any unlisted
        // type it is simply never sent.
        @Override
        public void onMessage(int type, Table table) {
            Message msg = eventHandler.obtainMessage();
            switch (type) {
                case 1003:
                    msg.what = 4;
                    eventHandler.sendMessage(msg);
                    break;
                case 1005:
                    msg.what = 5;
                    // The cast assumes the codec delivers an SdpMessage for type 1005; any other
                    // Table type would throw ClassCastException on the callback thread.
                    msg.obj = ((SdpMessage) table).getSdp();
                    eventHandler.sendMessage(msg);
                    break;
                case 1007:
                    msg.what = 6;
                    msg.arg1 = 1007;
                    eventHandler.sendMessage(msg);
                    break;
                case 1008: {
                    CandidateMessage candidateMessage = (CandidateMessage) table;
                    // Candidate fields are packed into a JSON string under the keys mid,
                    // mlineindex (converted to a string) and candidate. EventHandler case 7 passes
                    // this string unchanged to onWebrtcCandidate.
                    Map<String, Object> map = new HashMap<>();
                    map.put("mid", candidateMessage.getMid());
                    map.put("mlineindex", String.valueOf(candidateMessage.getMLineIndex()));
                    map.put("candidate", candidateMessage.getCandidate());
                    JSONObject object = new JSONObject(map);
                    msg.what = 7;
                    msg.obj = object.toString();
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 2007: {
                    ExtraInfoMessage extraInfoMessage = (ExtraInfoMessage) table;
                    // arg1 is fixed at 1, the content goes in obj and the text goes in Bundle key
                    // "msg". Case 15 reads them back in that order as onExtraInfo(arg1, msg,
                    // content).
                    msg.what = 15;
                    msg.arg1 = 1;
                    msg.obj = extraInfoMessage.getContent();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", extraInfoMessage.getMsg());
                    msg.setData(bundle);
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 2008: {
                    NoticeMessage noticeMessage = (NoticeMessage) table;
                    // Same layout as the extra-info message, except arg1 carries the notice's own
                    // code. It is read back by case 16.
                    msg.what = 16;
                    msg.arg1 = noticeMessage.getCode();
                    msg.obj = noticeMessage.getContent();
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", noticeMessage.getMsg());
                    msg.setData(bundle);
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 4000: {
                    VideoParamsMessage videoParams = (VideoParamsMessage) table;
                    // Serialised to JSON so that case 14 can parse the same five keys. Case 14
                    // reads them in order, so if the third key were missing, rotation and fps
                    // would keep their values while bitrate, width and height would stay 0.
                    Map<String, Object> map = new HashMap<>();
                    map.put("rotation", videoParams.getRotation());
                    map.put("fps", videoParams.getFps());
                    map.put("bitrate", videoParams.getBitrate());
                    map.put("width", videoParams.getWidth());
                    map.put("height", videoParams.getHeight());
                    msg.what = 14;
                    msg.obj = new JSONObject(map).toString();
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 4001: {
                    NotifyMessage notifyMessage = (NotifyMessage) table;
                    msg.what = 18;
                    msg.obj = notifyMessage.getContent();
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 4005: {
                    InputStateMessage inputState = (InputStateMessage) table;
                    // Type and state fit directly into arg1 and arg2, so no JSON is needed here.
                    msg.what = 11;
                    msg.arg1 = inputState.getType();
                    msg.arg2 = inputState.getState();
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 4006: {
                    AudioInfoMessage audioInfo = (AudioInfoMessage) table;
                    // Case 12 parses these keys and reads "state" into a variable named times,
                    // which then becomes MediaSender's second argument.
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", audioInfo.getType());
                    map.put("state", audioInfo.getState());
                    map.put("samplerate", audioInfo.getSampleRate());
                    msg.what = 12;
                    msg.obj = new JSONObject(map).toString();
                    eventHandler.sendMessage(msg);
                    break;
                }
                case 4007: {
                    VideoInfoMessage videoInfo = (VideoInfoMessage) table;
                    // Case 13 parses these four keys. A type of 1 there selects stream type 199,
                    // and any other value selects 212.
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", videoInfo.getType());
                    map.put("state", videoInfo.getState());
                    map.put("width", videoInfo.getWidth());
                    map.put("height", videoInfo.getHeight());
                    msg.what = 13;
                    msg.obj = new JSONObject(map).toString();
                    eventHandler.sendMessage(msg);
                    break;
                }
                default:
                    break;
            }
        }

        // Text type 1099 is reported as error what 3 with the fixed code 60501099 and an empty
        // obj, so it takes the same disconnect path as onError. For type 2009, Integer.parseInt
        // throws NumberFormatException on non-numeric text before anything is posted. Other types
        // are dropped.
        @Override
        public void onTextMessage(int type, String text) {
            Message msg = eventHandler.obtainMessage();
            if (type == 1099) {
                msg.what = 3;
                msg.arg1 = 60501099;
                msg.obj = "";
                eventHandler.sendMessage(msg);
            } else if (type == 2009) {
                msg.what = 22;
                msg.arg2 = Integer.parseInt(text);
                eventHandler.sendMessage(msg);
            }
        }
    };

    public SmartPlayDataSource(int dataSourceId, PlayerListener listener) {
        this.dataSourceId = dataSourceId;
        // 处理Socket、网络流信息回调
        handlerThread = new HandlerThread("SmartDataSourceHandlerThread");
        handlerThread.start();
        eventHandler = new EventHandler(this, handlerThread.getLooper());
        playParamsSender = new PlayParamsSender();

        // 获取主线程的Looper，创建一个与主线程关联的Handler
        Looper mainLooper = Looper.getMainLooper();
        // If there is no main looper, mainHandler stays null and main-thread posts are silently
        // dropped.
        if (mainLooper != null) {
            mainHandler = new MainThreadHandler(mainLooper);
        }
        this.listener = listener;
        // The codec callback is attached last, after eventHandler exists, because every
        // socketListener method dereferences eventHandler.
        synchronized (lock) {
            socketSession = CodecFactory.getCodec(CodecType.JAR);
            socketSession.setCallback(socketListener);
        }
    }

    /**
     * Forwards the transfer type to setMode and returns the codec's result.
     */
    @Override
    public int aAVTransReq(int type) {
        synchronized (lock) {
            return socketSession.setMode(type);
        }
    }

    /**
     * @return 返回连接的实时云手机id
     */
    @Override
    public int getId() {
        // Read under lock so that it sees the value written by setId.
        synchronized (lock) {
            return dataSourceId;
        }
    }

    @Override
    protected long getRef() {
        return ref;
    }

    /**
     * Sets isErrCodeReport so that EventHandler case 3 ignores every later error until start()
     * clears the flag. The internal listener is notified first, then the player listener with
     * onDisconnect(false, err, message).
     */
    @Override
    public void handleDisconnect(int err, String message) {
        isErrCodeReport = true;
        if (internalListener != null) {
            internalListener.onError(err);
        }
        if (listener != null) {
            listener.onDisconnect(false, err, message);
        }
    }

    /**
     * Called from EventHandler case 1 with the reconnect state and the delay taken from arg1 and
     * arg2.
     */
    @Override
    protected void onReconnect(int state, int delayTime) {
        if (listener != null) {
            listener.onReconnect(state, delayTime);
        }
    }

    /**
     * @param touchType   触点操作类型
     * @param pointNum    操作的触点个数
     * @param pointXArray 当前多点触控的点位x
     * @param pointYArray 当前多点触控的点位y
     */
    @Override
    public void onTouchEvent(int touchType, int pointNum, int[] pointXArray, int[] pointYArray, float[] pressures, int[] pointIdArray, MotionEvent event) {
        // Any touch restarts the foreground idle countdown before dispatch. Types 0 and 5 send
        // action 0; types 1 and 3 send action 1; type 2 sends action 2; type 6 sends action 1 for
        // a single lifted pointer; type 7 only logs; type 8 sends action 4 for scrolling.
        resetTime(true);
        // The log reads index 0 of both coordinate arrays, so they must hold at least one element
        // even for scroll or mouse events.
        SmartLog.d(16, "eventAction: " + touchType
                + "" + pointXArray[0] + "" + pointYArray[0]);
        switch (touchType) {
            case 0:
            case 5:
                sendTouchEvent(0, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
                break;
            case 1:
            case 3:
                // The fill overwrites the caller's arrays in place for the first pointNum entries,
                // so onTouchResult later sees -1 coordinates and pressures. A pointNum larger than
                // any array length throws ArrayIndexOutOfBoundsException.
                Arrays.fill(pointXArray, 0, pointNum, -1);
                Arrays.fill(pointYArray, 0, pointNum, -1);
                Arrays.fill(pressures, 0, pointNum, -1f);
                sendTouchEvent(1, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
                break;
            case 2:
                sendTouchEvent(2, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
                break;
            case 6:
                if (touchMode == 0 || touchMode == 2) {
                    // The pointer id is used directly as the array index. For example, with
                    // pointNum 3 and pointer id 1 lifting, only index 1 becomes -1 and the other
                    // two points keep their coordinates. An id outside 0..pointNum-1 leaves the
                    // arrays unchanged, but action 1 is still sent.
                    int index = event.getActionIndex();
                    int pointerId = event.getPointerId(index);
                    if (pointerId >= 0 && pointerId < pointNum) {
                        pointXArray[pointerId] = -1;
                        pointYArray[pointerId] = -1;
                        pressures[pointerId] = -1f;
                    }
                    sendTouchEvent(1, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
                }
                break;
            case 7:
                if (PlayHelper.isMouseMoving()) {
                    synchronized (lock) {
                        SmartLog.d(16, "mouse move x: " + pointXArray[0] + "" + pointYArray[0]);
                    }
                }

                break;
            case 8:
                // Direction is 3 unless the vertical scroll axis is negative. For example,
                // AXIS_VSCROLL of -1.0 gives 2, while 0 or 1.0 keeps 3.
                int direction = 3;

                // The pressures array is reused to carry PlayHelper's scroll X and Y, so it needs
                // at least two elements here.
                pressures[0] = PlayHelper.getScrollX();
                pressures[1] = PlayHelper.getScrollY();

                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0) {
                    direction = 2;
                }
                SmartLog.d(16, "ACTION_SCROLL step: " + pressures[0]
                        + ", num: " + pressures[1] + ", index: " + direction);

                // Direction is passed in the pointNum position, so setPoints and onTouchResult
                // both receive it as the point count.
                sendTouchEvent(
                        4,
                        direction, pointXArray, pointYArray, pressures, pointIdArray, event);
                break;
            default:
                break;
        }
    }

    /**
     * Returns -3 in every case. Only when started is already true does it also ask the codec for
     * its status.
     */
    @Override
    public int reStart() {
        synchronized (lock) {
            if (started) {
                started = true;
                socketSession.getStatus();
            }
        }
        return -3;
    }

    /**
     * The static reporter is stopped and cleared after the base class releases, which affects
     * every instance. The codec session is destroyed last, under lock.
     */
    @Override
    protected void release() {
        super.release();
        if (statsReporter != null) {
            statsReporter.stop();
            statsReporter = null;
        }
        synchronized (lock) {
            socketSession.destroy();
        }
    }

    /**
     * Sends action 1 and then action 2 for the same code; sendKeyEvent turns action 1 into a true
     * flag and action 2 into false. Only the second call's result is returned, and either call
     * returns -5 while control is not allowed.
     */
    @Override
    public int requestBack() {
        sendKeyEvent(1, 158);
        return sendKeyEvent(2, 158);
    }

    /**
     * Same two-step press as requestBack, using code 172.
     */
    @Override
    public int requestHome() {
        sendKeyEvent(1, 172);
        return sendKeyEvent(2, 172);
    }

    /**
     * Same two-step press as requestBack, using code 139.
     */
    @Override
    public int requestMenu() {
        sendKeyEvent(1, 139);
        return sendKeyEvent(2, 139);
    }

    /**
     * Forwards to the codec's getStatus and returns its code.
     */
    @Override
    public int requestReconnect() {
        SmartLog.i("requestReconnect!");
        return socketSession.getStatus();
    }

    /**
     * 重置超时定时器
     *
     * @param isResume 前后台标识
     */
    @Override
    public void resetTime(boolean isResume) {
        // Only queues message 1 carrying the boolean; timeoutHandler does the timer work on
        // handlerThread. Calls made before setNoOpsTimeOut, or after stop, have no effect.
        SmartLog.d(14, "resetTime isResume: " + isResume + ", mTimeOutHandler: " + timeoutHandler);
        if (timeoutHandler != null) {
            Message msg = timeoutHandler.obtainMessage();
            msg.what = 1;
            msg.obj = isResume;
            timeoutHandler.sendMessage(msg);
        }
    }

    /**
     * Returns -1 without calling the codec session.
     */
    @Override
    public int screenSharing(int status) {
        synchronized (lock) {
            return -1;
        }
    }

    /**
     * avType is not passed on; the raw bytes go straight to feed.
     */
    @Override
    public int sendAudio(int avType, byte[] audioData) {
        synchronized (lock) {
            return socketSession.feed(audioData);
        }
    }

    /**
     * The three audio format values go to setLevel in the same order they are received.
     */
    @Override
    public int sendAudioHead(int sampleRate, int channels, int bits) {
        synchronized (lock) {
            return socketSession.setLevel(sampleRate, channels, bits);
        }
    }

    @Override
    public int sendCopy(String clipData) {
        synchronized (lock) {
            return socketSession.addResource(clipData);
        }
    }

    /**
     * Logs every value, but the timestamp is not part of the setMatrix call; only the eight float
     * values are sent.
     */
    @Override
    public int sendInputLocation(float longitude, float latitude, float altitude, float floor,
                                 float horizontalAccuracy, float verticalAccuracy,
                                 float speed, float orientation, String timestamp) {
        synchronized (lock) {
            SmartLog.i("SmartDataSource-logger",
                    String.format("input location:longitude:%s,latitude:%s,altitude:%s,floor:%s,horizontalaccuracy:%s," +
                            "verticalaccuracy:%s,speed:%s,direction:%s,timestamp:%s", longitude, latitude,
                            altitude, floor, horizontalAccuracy, verticalAccuracy, speed, orientation, timestamp));
            return socketSession.setMatrix(longitude, latitude, altitude, floor, horizontalAccuracy, verticalAccuracy, speed, orientation);
        }
    }

    /**
     * Returns -5 without touching the session while commonStates reports that control is not
     * allowed; this check runs outside the lock. Otherwise the foreground timer is restarted, and
     * the key code is sent as a decimal string with flag true only for action 1.
     */
    @Override
    public int sendKeyEvent(int action, int keyCode) {
        if (commonStates != null && !commonStates.isControllable()) {
            return -5;
        }
        synchronized (lock) {
            SmartLog.i("SmartDataSource-logger", "action : " + action + ", scanCode : " + keyCode);
            resetTime(true);
            return socketSession.setFlag(String.valueOf(keyCode),
                    action == 1);
        }
    }

    @Override
    public int sendString(String inputData) {
        synchronized (lock) {
            return socketSession.verify(inputData);
        }
    }

    /**
     * The what argument is not passed on; only the tag and message reach setCredentials.
     */
    @Override
    public int sendTransparentMsgReq(int what, String tag, String msg) {
        synchronized (lock) {
            return socketSession.setCredentials(tag, msg);
        }
    }

    /**
     * Both what and tag are dropped, and the message goes out with an empty tag.
     */
    @Override
    public int sendTransparentMsgRes(int what, int tag, String msg) {
        synchronized (lock) {
            return socketSession.setCredentials("", msg);
        }
    }

    @Override
    public int sendVideo(int avType, byte[] videoData) {
        synchronized (lock) {
            return socketSession.write(videoData);
        }
    }

    /**
     * Concatenates videoData followed by updateData into one array. For example, 10 bytes and 4
     * bytes give a 14-byte buffer with the update bytes at offsets 10 to 13. A null array throws
     * before anything is sent.
     */
    @Override
    public int sendVideoHead(int cmd, int ack, int format, byte[] videoData, byte[] updateData) {
        synchronized (lock) {
            byte[] data = new byte[videoData.length + updateData.length];
            System.arraycopy(videoData, 0, data, 0, videoData.length);
            System.arraycopy(updateData, 0, data, videoData.length, updateData.length);
            return socketSession.sendBuffer(cmd, ack, format, data);
        }
    }

    /**
     * The argument order differs from the parameter order: candidate, then mid, then index, with a
     * constant 1 as the last argument.
     */
    @Override
    public void sendWebrtcCandidate(String mid, int index, String candidate) {
        synchronized (lock) {
            socketSession.connect(candidate, mid, index, 1);
        }
    }

    @Override
    public void sendWebrtcSdp(String msg) {
        synchronized (lock) {
            socketSession.query(msg);
        }
    }

    /**
     * The base class is updated first, then the local copy under lock, so getId returns the new
     * cloud id.
     */
    @Override
    void setId(int cloudId) {
        super.setId(cloudId);
        synchronized (lock) {
            dataSourceId = cloudId;
        }
    }

    /**
     * 设置无操作事件的超时时间
     *
     * @param foreOpsTimeOut 前台时超时时间 s
     * @param backOpsTimeOut 后台时超时时间 s
     */
    @Override
    public void setNoOpsTimeOut(long foreOpsTimeOut, long backOpsTimeOut) {
        // Seconds become milliseconds, so 300 becomes 300000. With both values at 0 no handler is
        // installed, and any earlier timeoutHandler is kept.
        foregroundTimeoutMs = foreOpsTimeOut * 1000;
        backgroundTimeoutMs = backOpsTimeOut * 1000;
        SmartLog.d(14, "setNoOpsTimeOut mForeGroundTimeOut: " + foregroundTimeoutMs + ", mBackgroundTimeOut: mBackgroundTimeOut" + backgroundTimeoutMs);
        if (foregroundTimeoutMs > 0 || backgroundTimeoutMs > 0) {
            // The handler runs on handlerThread, so the SessionTimers are built on that thread.
            // CountDownTimer binds its internal Handler to the constructing thread's looper, so
            // ticks and onFinish also run on handlerThread.
            timeoutHandler = new Handler(handlerThread.getLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    SmartLog.d(14,
                            "msg.what: " + msg.what + ", msg.obj： "
                                    + msg.obj + ", mForeGroundCountDownTimer: "
                                    + foregroundTimer + ", mBackgroundCountDownTimer: "
                                    + backgroundTimer);
                    switch (msg.what) {
                        // Message 0 creates each timer with a 1-second tick. A non-positive
                        // duration leaves that timer null, so that state never times out.
                        case 0:
                            if (foregroundTimeoutMs > 0) {
                                foregroundTimer = new SessionTimer(2, foregroundTimeoutMs, 1000);
                            }
                            if (backgroundTimeoutMs > 0) {
                                backgroundTimer = new SessionTimer(1, backgroundTimeoutMs, 1000);
                            }
                            break;

                        // Cancelling before start makes each restart count from the full duration.
                        // For example, with a 60-second foreground timeout, a touch at 45 seconds
                        // starts a fresh 60 seconds, and going to the background stops foreground
                        // counting and starts the background one.
                        case 1:
                            boolean isResume = (boolean) msg.obj;
                            if (isResume) {
                                if (foregroundTimer != null) {
                                    foregroundTimer.cancel();
                                    foregroundTimer.start();
                                }
                                if (backgroundTimer != null) {
                                    backgroundTimer.cancel();
                                }
                            } else {
                                if (foregroundTimer != null) {
                                    foregroundTimer.cancel();
                                }
                                if (backgroundTimer != null) {
                                    backgroundTimer.cancel();
                                    backgroundTimer.start();
                                }
                            }
                            break;
                        default:
                    }
                }
            };
            // Message 0 is queued before any later resetTime message on the same looper, so the
            // timers exist by the time message 1 is handled.
            HandlerUtil.sendEmptyMessage(timeoutHandler, 0);
        }
    }

    /**
     * The reconnect flag is forwarded to the codec's setDebug.
     */
    @Override
    public void setReconnectable(boolean reconnectable) {
        synchronized (lock) {
            socketSession.setDebug(reconnectable);
        }
    }

    /**
     * The session id goes to open, whose return code is returned.
     */
    @Override
    @Deprecated
    public int setSessionId(String sessionId) {
        return socketSession.open(sessionId);
    }

    /**
     * Clears the static statistics, queues a foreground timer restart, marks the source as started
     * and re-enables error reporting by clearing isErrCodeReport. The codec's getVersion result is
     * the start code.
     */
    @Override
    protected int start() {
        synchronized (lock) {
            clearStatistics();
            resetTime(true);
            started = true;
            isErrCodeReport = false;
            return socketSession.getVersion();
        }
    }

    /**
     * Pending main and timeout messages are removed first so none of them runs during teardown.
     * The session is then destroyed, both timers are cancelled, the thread is quit and the event
     * queue is cleared. SessionTimer.onFinish also calls this from handlerThread.
     */
    @Override
    protected void stop() {
        synchronized (lock) {
            started = false;
            // The Exception is created only to log the calling stack and is never thrown.
            SmartLog.ex("hard decode stop stack: ", new Exception("stop track"));
            if (mainHandler != null) {
                mainHandler.removeMessages(10001);
                mainHandler = null;
            }

            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler = null;
            }

            socketSession.destroy();
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
                backgroundTimer = null;
            }
            if (foregroundTimer != null) {
                foregroundTimer.cancel();
                foregroundTimer = null;
            }

            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            if (eventHandler != null) {
                eventHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Sensor type and the three axis values go to setVertex in the order received.
     */
    @Override
    public int writeSensor(int sensorType, float xAxis, float yAxis, float zAxis) {
        return socketSession.setVertex(sensorType, xAxis, yAxis, zAxis);
    }

    /**
     * Levels 1 to 3 select fixed presets, and every other value uses the level 0 preset. For
     * example, level 2 gives 720x1280 at bitrate 4 * 1024 = 4096 and 30 fps. The quality passed to
     * setVideoLevel is always 1.
     */
    @Deprecated
    public int setQualityLevel(int qualityLevel) {
        int width;
        int height;
        int bitrate;
        int videoQuality = 1;
        int fps;
        switch (qualityLevel) {
            case 1:
                width = 1080;
                height = 1920;
                bitrate = 8 * 1024;
                fps = 60;
                break;
            case 2:
                width = 720;
                height = 1280;
                bitrate = 4 * 1024;
                fps = 30;
                break;
            case 3:
                width = 720;
                height = 1280;
                bitrate = 1024;
                fps = 30;
                break;
            case 0:
            default:
                width = 720;
                height = 1280;
                bitrate = 2 * 1024;
                fps = 30;
                break;
        }
        return setVideoLevel(width, height, videoQuality, bitrate, fps);
    }

    /**
     * Lets EventHandler clear the shared counters after each successful connect.
     */
    static void resetStatistics() {
        clearStatistics();
    }

    @Override
    @Deprecated
    protected void collectDecodeTime(int decodeTime) {
    }

    @Override
    @Deprecated
    protected void collectVideoRenderer() {
    }

    /**
     * The value is written under lock; onTouchEvent and playWithConfig read it.
     */
    @Deprecated
    public void setTouchMode(int touchMode) {
        synchronized (lock) {
            this.touchMode = touchMode;
        }
    }

    /**
     * The override endpoint wins only when both the host and a positive port are set. The codec
     * address is always "host:port" whatever the value of p2pEnable, for example "gw:8080". userId
     * and edgeMode go only to MetricsConfig, not to startPush.
     */
    public int connectToServer(String ip, int port, int p2pEnable, String userId, int edgeMode, String sdkversion,
                               String sessionId, String sessionKey, int useDomain, int roomType, String roomServer, int animationEnabled) {
        synchronized (lock) {
            String host;
            int targetPort;
            boolean hasOverride = overrideHost != null && overridePort > 0;
            if(hasOverride) {
                host =  overrideHost;
                targetPort = overridePort;
            }else {
                host = ip;
                targetPort = port;
            }
            // The reporter records the address that will actually be used, override included,
            // before the push starts.
            if (statsReporter != null) {
                statsReporter.setAddress(host + ":" + targetPort);
            }
            MetricsConfig.setConnectInfo(sessionId, sdkversion, host, targetPort, userId, edgeMode);
            String address;
            if (p2pEnable == 1) {
                address = "";
                StringBuilder stringBuilder = new StringBuilder(address);
                stringBuilder.append(host);
                stringBuilder.append(":");
                stringBuilder.append(targetPort);
                address = stringBuilder.toString();
            } else {
                address = "";
                StringBuilder stringBuilder = new StringBuilder(address);
                stringBuilder.append(host);
                stringBuilder.append(":");
                stringBuilder.append(targetPort);
                address = stringBuilder.toString();
            }
            return socketSession.startPush(address, sessionId, sdkversion, roomServer, sessionKey, useDomain, roomType,
                    animationEnabled);
        }
    }

    /**
     * Flag 0 is Base64.DEFAULT, whose output includes line breaks, so the tag string sent to
     * setCredentials carries them.
     */
    @Override
    public int sendTransparentMsgReq(int what, byte[] tag, String msg) {

        synchronized (lock) {
            String tagFormat = Base64.encodeToString(tag, 0);
            return socketSession.setCredentials(tagFormat, msg);
        }
    }

    /**
     * The counters live in static MetricsConfig, so clearing them resets statistics for every
     * instance.
     */
    private static void clearStatistics() {
        MetricsConfig.setDropCount(0);
        MetricsConfig.setStallCount(0);
        MetricsConfig.setFirstFrameTime(0L);
        MetricsConfig.setStallTime(0L);
        MetricsConfig.setDropTime(0L);
    }

    /**
     * All eight values are forwarded to configure in the same order; the last argument is only
     * logged as extra data.
     */
    public int setPlayParams(int rotation, int width, int height, int fps, int bitrate, int encode, String uuid, String hardwareDecode) {
        synchronized (lock) {
            Log.d("SmartDataSource-logger", "set_PlayParams extraData : " + hardwareDecode);
            return socketSession.configure(rotation, width, height, fps, bitrate, encode, uuid, hardwareDecode);
        }
    }

    /**
     * Returns the config's error code early, without tracking. Otherwise the reporter is set up
     * and the endpoint defaults to the config ip and port, using TCP. The call connects and, only
     * when that returns 0, resolves stream settings and returns the setPlayParams result.
     */
    public int playWithConfig(PlayConfig config, String sdkTraceId, int connectType, int p2pEnable, PlayConfig.StreamInfo streamInfo) {
        //异常状态,提前返回不需要埋点
        if (config.getErrorCode() != 0) {
            return config.getErrorCode();
        }
        connectMode = connectType;
        if (statsReporter == null) {
            // commonStates is dereferenced here without the null check used for roomType below.
            statsReporter = new StatsReporter(commonStates.getStateHolder());
        }
        statsReporter.setSessionId(config.getSessionId());
        statsReporter.setUserId(String.valueOf(config.getUserId()));
        statsReporter.setInstanceId(config.getInstanceId());
        statsReporter.setClientInfo(config.getClientInfo());

        String ip = config.getIp();
        int port = config.getPort();
        mProtocolType = "tcp";

        if ("".equals(config.getProtocol())) {
            // The first server node replaces the config endpoint only when it has a non-empty TCP
            // ip and a positive port; in that case the protocol type is cleared.
            PlayConfig.ServerNode[] serverNodeList = config.getServerNodes();
            //如果没有tcpnodes，使用默认的tcp gateway
            if (serverNodeList != null && serverNodeList.length > 0) {
                PlayConfig.ServerNode node = serverNodeList[0];
                if (node != null && !TextUtils.isEmpty(node.tcpIp) && node.tcpPort > 0) {
                    ip = node.tcpIp;
                    port = node.tcpPort;
                    mProtocolType = "";
                }
            }
        } else if ("".equals(config.getProtocol())) {
            PlayConfig.ServerNode[] serverNodeList = config.getServerNodes();
            //如果没有webnodes, 使用默认的 websocket gateway
            if (serverNodeList != null && serverNodeList.length > 0) {
                PlayConfig.ServerNode node = serverNodeList[0];
                if (node != null && node.wsEnabled && !TextUtils.isEmpty(node.wsIp) && node.wsPort > 0) {
                    ip = node.wsIp;
                    port = node.wsPort;
                }
            }
            p2pEnable = mUseWs ? 0 : 1;
            connectMode = 3;
            mProtocolType = "";
        } else if ("".equals(config.getProtocol())) {
            ip = config.getGatewayIp();
            port = config.getGatewayPort();
            p2pEnable = mUseWs ? 0 : 1;
            connectMode = 4;
            mProtocolType = "";
        }
        MetricsConfig.setProtocolType(mProtocolType);

        // Room type falls back to 0 when commonStates is null.
        int roomType = commonStates != null ? commonStates.getRoomType() : 0;

        int sample_level = connectToServer(ip, port, p2pEnable, config.getUserId(), roomType,
                config.getInstanceId(), config.getSessionId(), "2.0.3", 2, 0, "", 1);
        if (sample_level == 0) {
            // Later steps override earlier ones. Config values come first, then width, height and
            // bitrate from the first stream info, then the passed streamInfo when the device
            // capability check fails, and finally the config again when touchMode is 1. For
            // example, a 720x1280 config with a first stream of 1080x1920 ends at 1080x1920 unless
            // touchMode is 1.
            int overrideWidth = config.getWidth();
            int overrideHeight = config.getHeight();
            int overrideBitrate = config.getBitrate();
            int overrideFrameRate = config.getFrameRate();
            int overrideQuality = config.getQuality();
            int overrideRotation = config.getRotation();
            int overrideCodec = config.getCodec();
            String sessionId = config.getSessionId();
            String rsaKey = config.getRsaKey();
            boolean isHardwareDecode = config.getHardwareDecode() == 1;

            PlayConfig.StreamInfo[] streams = config.getStreamInfos();
            if (streams != null && streams.length > 0 && streams[0] != null){
                overrideWidth = streams[0].width;
                overrideHeight = streams[0].height;
                overrideBitrate = streams[0].bitrate;
            }

            if (!DeviceCapability.isSupported() && null != streamInfo) {
                overrideFrameRate = streamInfo.frameRate;
                overrideWidth = streamInfo.width;
                overrideHeight = streamInfo.height;
                overrideQuality = streamInfo.quality;
                overrideRotation = streamInfo.rotation;
                overrideBitrate = streamInfo.bitrate;
            }

            if (1 == touchMode && config != null) {
                overrideFrameRate = config.getFrameRate();
                overrideWidth = config.getWidth();
                overrideHeight = config.getHeight();
                overrideQuality = config.getQuality();
                overrideRotation = config.getRotation();
                overrideBitrate = config.getBitrate();
                overrideCodec = config.getCodec();
                rsaKey = config.getRsaKey();
                isHardwareDecode = config.getHardwareDecode() == 1 ? true : false;
                config.getFallbackRsaKey();
            }
            MetricsConfig.setWidth(overrideWidth);
            MetricsConfig.setHeight(overrideHeight);
            MetricsConfig.setFps(overrideQuality);
            MetricsConfig.setBitrate(overrideBitrate);
            
            // Tracking fields are filled only when baseInfo already exists, and it is then re-read
            // from sdkTrackingData before being written.
            if (baseInfo != null) {
                baseInfo = sdkTrackingData.getBaseInfo();

                baseInfo.setTraceId(sdkTraceId);
                baseInfo.setSessionId(sessionId);
                baseInfo.setFrameRate((long) overrideFrameRate);
                baseInfo.setResolution(overrideWidth + "" + overrideHeight);
                baseInfo.setQuality(overrideQuality);
                baseInfo.setBitrate(overrideBitrate);
                if (config != null) {
                    baseInfo.setInstanceId(config.getInstanceId());
                }
                baseInfo.setProtocolType(mProtocolType);
            }

            // The play-params result replaces the connect result as the return value. Encode 3
            // means hardware decode and 1 means software decode, and the trace id goes in the uuid
            // position.
            sample_level =
                    setPlayParams(overrideRotation, overrideWidth, overrideHeight,
                            overrideFrameRate, overrideBitrate,
                            isHardwareDecode ? 3 : 1,
                            sdkTraceId, "");
            if (config != null) {

                packStreamInfos(config.getStreamInfos());
                // Gateway control info is sent only when connectMode is 4.
                if (connectMode == 4) {
                    setGateWayControlInfo(config.getGatewayControlType(), config.getGatewayControlInfo());
                }
            }
        }

        return sample_level;
    }

    /**
     * Packs 11 native-order ints per stream into a buffer of streams.length * 44 bytes, so 3
     * streams take 132 bytes. The ints are width, index, quality, bitrate twice, frame rate,
     * height, codec, level, rotation and the lower limit. Null entries are skipped, and the
     * caller's stream objects get their limits set to 150 and 100.
     */
    @Deprecated
    public int packStreamInfos(PlayConfig.StreamInfo[] streams) {
        synchronized (lock) {
            if (streams != null) {
                ByteBuffer byteBuffer = ByteBuffer.allocate(streams.length * 11 * 4);
                byteBuffer.order(ByteOrder.nativeOrder());
                for (int i = 0; i < streams.length; i++) {
                    PlayConfig.StreamInfo stream = streams[i];
                    if (stream != null) {
                        stream.upperLimit = 150;
                        stream.lowerLimit = 100;
                        byteBuffer.putInt(stream.getWidth());
                        byteBuffer.putInt(stream.getIndex());
                        byteBuffer.putInt(stream.getQuality());
                        byteBuffer.putInt(stream.getBitrate());
                        byteBuffer.putInt(stream.getBitrate());
                        byteBuffer.putInt(stream.getFrameRate());
                        byteBuffer.putInt(stream.getHeight());
                        byteBuffer.putInt(stream.getCodec());
                        byteBuffer.putInt(stream.getLevel());
                        byteBuffer.putInt(stream.getRotation());
                        byteBuffer.putInt(stream.lowerLimit);
                    }
                }
            }
            return -1;
        }

    }

    /**
     * Chooses the main or event handler. The message is dropped without error when that handler is
     * null, such as mainHandler after stop.
     */
    protected void postToHandler(boolean onMainThread, Message msg) {
        if (onMainThread) {
            if (mainHandler != null) {
                mainHandler.sendMessage(msg);
            }
        } else {
            if (eventHandler != null) {
                eventHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Same routing as postToHandler, with a delay in milliseconds.
     */
    protected void postToHandlerDelayed(boolean onMainThread, Message msg, long delayMillis) {
        if (onMainThread) {
            if (mainHandler != null) {
                mainHandler.sendMessageDelayed(msg, delayMillis);
            }
        } else {
            if (eventHandler != null) {
                eventHandler.sendMessageDelayed(msg, delayMillis);
            }
        }
    }

    public void ignoreEvent(int eventCode) {
        synchronized (lock) {
        }
    }

    /**
     * While control is not allowed, the listener gets result -2 and nothing is sent. Otherwise
     * only action, count and coordinates reach setPoints under lock; pressures, ids and the event
     * go only to onTouchResult, which runs outside the lock.
     */
    protected void sendTouchEvent(int action, int pointNum, int[] pointXArray, int[] pointYArray, float[] pressures, int[] pointIdArray, MotionEvent event) {
        Log.d("SmartDataSource-logger", "Smart_sendTouchEvent:ret==mEventHandler " + eventHandler);
        if (commonStates != null && !commonStates.isControllable()) {
            if (eventHandler != null && eventHandler.dataSource != null) {
                eventHandler.dataSource.listener.onTouchResult(-2, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
            }
            Log.e("SmartDataSource-logger", "sendTouchEvent:ret== 不允许控制");
            return;
        }

        int ret;
        synchronized (lock) {
            ret = socketSession.setPoints(action, pointNum, pointXArray, pointYArray);
        }
        if (eventHandler != null && eventHandler.dataSource != null) {
            listener.onTouchResult(ret, pointNum, pointXArray, pointYArray, pressures, pointIdArray, event);
        }
    }

    /**
     * The first two arguments are ignored; the remaining values go to setVideoLevel.
     */
    public int setVideoLevelWithSize(int scanVideoLength, int playerNum, int width, int height, int videoQuality, int bitrate, int fps) {
        return setVideoLevel(width, height, videoQuality, bitrate, fps);
    }

    /**
     * Bitrate, fps and quality are recorded in MetricsConfig before setRegion, so the metrics show
     * the requested values even if the codec rejects them.
     */
    public int setVideoLevel(int width, int height, int videoQuality, int bitrate, int fps) {
        SmartLog.d("SmartDataSource-logger", "setVideoLevel: width=" + width + ", height= " + height + ",videoQuality=" + videoQuality + ",bitrate=" + bitrate + ",fps=" + fps);
        synchronized (lock) {
            MetricsConfig.setBitrate(bitrate);
            MetricsConfig.setFps(fps);
            MetricsConfig.setVideoQuality(videoQuality);
            return socketSession.setRegion(width, height, videoQuality, bitrate, fps);
        }
    }

    /**
     * A non-static inner class, so it can call onCreateWebrtcClient on the main thread with arg1
     * for code 10001. All other codes are ignored.
     */
    private class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    onCreateWebrtcClient(msg.arg1);
                    break;
                default:
            }
        }
    }

    /**
     * 事件通知
     */
    private static class EventHandler extends Handler {
        /**
         * Holds an explicit reference to the data source instead of being an inner class; every
         * case reaches instance state through this field.
         */
        private SmartPlayDataSource dataSource;
        /**
         * Shared by every DataCallback this handler creates, so only the first MediaSender error
         * across audio and video is reported as an event; later ones are only logged.
         */
        int errorCount;

        EventHandler(SmartPlayDataSource dataSource, Looper looper) {
            super(looper);
            this.dataSource = dataSource;
            errorCount = 0;
        }

        /**
         * socketListener never produces codes 1, 2, 19, 20, 999 or 10002; those reach this method
         * through postToHandler. The handler reads msg.getData() once up front, and cases 15 and
         * 16 use that bundle.
         */
        @Override
        public void handleMessage(Message msg) {
            String resultstring = null;
            Bundle bundle = msg.getData();

            Log.e("SmartDataSource-logger", "EventHandler handleMessage: " + msg.what + ";msg.obj" + msg.obj);

            switch (msg.what) {
                case 22:
                    if (dataSource.listener != null) {
                        dataSource.listener.onStatusCode(msg.arg2);
                    }
                    break;
                case 999:
                    if (dataSource.listener != null) {
                        dataSource.listener.onStreamError(msg.arg1, msg.arg2);
                    }
                    break;
                case 10002:
                    if (dataSource != null) {
                        dataSource.onGetWebrtcState();
                    }
                    break;
                // Clears the reconnect start time and tracks connect duration when a connect type
                // is set. The state becomes 2 unless it is 1, the value case 1 sets, which is left
                // unchanged. The listener is then notified and the statistics are cleared.
                case 2:
                    SmartLog.i("SmartDataSource-logger", "handleMessage, DS_EVENT_ON_CONNECTED!!");
                    if (dataSource != null && dataSource.commonStates != null) {
                        dataSource.commonStates.setReconnectStartTime(-1L);
                    }

                    if (dataSource != null && MetricsConfig.getConnectType() > 0) {
                        Tracking.trackConnect(dataSource.sdkTrackingData, MetricsConfig.getConnectType(), System.currentTimeMillis() - MetricsConfig.getConnectStartTime());
                    }
                    int originState = dataSource != null && dataSource.commonStates != null ?
                            (dataSource.commonStates.getStateHolder() != null ? dataSource.commonStates.getStateHolder().getState() : 0) : 0;
                    if (originState != 1
                            && dataSource != null && dataSource.commonStates != null && dataSource.commonStates.getStateHolder() != null) {
                        dataSource.commonStates.getStateHolder().setState(2);
                    }

                    if (dataSource != null && dataSource.listener != null) {
                        dataSource.listener.onConnected();
                    }
                    SmartPlayDataSource.resetStatistics();
                    break;

                // Ignored when the listener is null or the session is stopped. Otherwise the last
                // error is recorded and the method returns early while in state 1 or after one
                // disconnect has been reported. For 60520008 it asks the internal listener for
                // H264 when PlayHelper says so instead of disconnecting; any other error goes to
                // handleDisconnect.
                case 3:
                    if (dataSource.listener != null
                            && dataSource.commonStates != null && !dataSource.commonStates.isStopped()) {
                        if (dataSource.isChangeVideoDecodeType) {
                            Tracking.trackDecodeTypeChange(dataSource.baseInfo, false);
                            dataSource.isChangeVideoDecodeType = false;
                        }

                        dataSource.commonStates.setLastError(msg.arg1);

                        originState = dataSource.commonStates.getStateHolder() != null ? dataSource.commonStates.getStateHolder().getState() : 0;
                        if (originState == 1 || dataSource.isErrCodeReport) {
                            return;
                        }
                        ErrorReporter.reportError(msg.arg1);
                        if (60520008 == msg.arg1 && PlayHelper.needsH264()) {
                            if (dataSource != null && dataSource.internalListener != null) {
                                dataSource.internalListener.onRequest("requestH264");
                            }
                            return;
                        }

                        String message = msg.obj == null ? null : (String) msg.obj;
                        if (dataSource != null) {
                            dataSource.handleDisconnect(msg.arg1, message);
                        }
                    }
                    break;

                // Sets state 1; an arg1 of 1 also stamps the reconnect start time. The reconnect
                // tracker flag and onReconnect are set or called only when a listener exists.
                case 1:
                    if (dataSource.commonStates != null && dataSource.commonStates.getStateHolder() != null) {
                        dataSource.commonStates.getStateHolder().setState(1);
                    }
                    if (msg.arg1 == 1) {
                        if (dataSource != null && dataSource.commonStates != null) {
                            dataSource.commonStates.setReconnectStartTime(System.currentTimeMillis());
                        }
                    }
                    if (dataSource != null && dataSource.listener != null) {
                        ReconnectTracker.setReconnecting(true);
                        dataSource.onReconnect(msg.arg1, msg.arg2);
                    }
                    break;
                case 4:
                    SmartLog.d("SmartDataSource-logger", "DS_EVENT_ON_PLAY_RES msg=" + msg.obj);
                    // Calls the codec's removeResource with an empty string when the play response
                    // arrives.
                    dataSource.socketSession.removeResource("");
                    break;
                case 5:
                    dataSource.onWebrtcSdp((String) msg.obj);
                    break;
                case 6:
                    SmartLog.d("SmartDataSource-logger", "ANSWER_R");
                    break;
                case 7:
                    dataSource.onWebrtcCandidate((String) msg.obj);
                    break;
                case 11:
                    Log.e("SmartDataSource-logger", "handleMessage: type:" + msg.arg1 + "state:" + msg.arg2);
                    if (dataSource.listener != null) {
                        dataSource.listener.onInputState(msg.arg1, msg.arg2);
                    }
                    break;
                case 20:
                    if (dataSource.listener != null) {
                        dataSource.listener.onPlayState(msg.arg1, (String) msg.obj);
                    }
                    break;
                // A JSON failure leaves the remaining fields at 0. MediaSender.send is tried first
                // with stream type 211; when it returns false, the parsed values go to
                // playParamsSender instead.
                case 12:
                    int type = 0;
                    int times = 0;
                    int samplerate = 0;
                    try {
                        JSONObject paramJson = new JSONObject((String) msg.obj);
                        type = paramJson.getInt("type");
                        times = paramJson.getInt("state");
                        samplerate = paramJson.getInt("samplerate");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (dataSource.listener != null) {
                        if (!MediaSender.send(211, times,
                                (String) msg.obj, new DataCallback() {
                                    @Override
                                    public void onAudioHead(int avInfo, int times, int samplerate) {
                                        if (dataSource != null) {
                                            dataSource.sendAudioHead(avInfo, times, samplerate);
                                        }
                                    }

                                    @Override
                                    public void onInfo(String log) {
                                        SmartLog.i("SmartDataSource-logger", log);
                                    }

                                    @Override
                                    public void onError(String log) {
                                        SmartLog.i("SmartDataSource-logger", "onErr sErrNum: " + errorCount);
                                        if (errorCount == 0) {
                                            ErrorReporter.reportEvent(520005, "SmartDataSource-logger " + log);
                                        }
                                        errorCount++;
                                    }

                                    @Override
                                    public void onVideoHead(int cmd, int flag, int format, byte[] videoData, byte[] updateData) {
                                        if (dataSource != null) {
                                            dataSource.sendVideoHead(cmd, flag, format, videoData, updateData);
                                        }
                                    }

                                    @Override
                                    public void onAVData(int type, int format, byte[] frame) {
                                        SmartLog.d(12, "sendAVData avType: "
                                                + type + ", frameType: " + format + ", len: " + frame.length);
                                        switch (type) {
                                            case 199:
                                            case 212:
                                                if (dataSource != null) {
                                                    dataSource.sendVideo(format, frame);
                                                }
                                                break;
                                            case 211:
                                                if (dataSource != null) {
                                                    dataSource.sendAudio(format, frame);
                                                }
                                                break;
                                            default:
                                        }
                                    }

                                    @Override
                                    public void onException(Exception e, String method) {
                                        SmartLog.ex("SmartDataSource-logger " + method, e);
                                    }

                                    @Override
                                    public void onMessage(String log) {
                                        if (dataSource != null && dataSource.listener != null) {
                                            dataSource.listener.onMessage(log);
                                        }
                                    }
                                })) {
                            dataSource.playParamsSender.sendAudioParams(type, times, samplerate);
                        }
                    } else if (dataSource.listener != null) {
                        if (!MediaSender.send(211, 0,
                                (String) msg.obj, null)) {
                            dataSource.playParamsSender.sendAudioParams(type, times, samplerate);
                        }
                    }
                    break;
                // Video params are sent through playParamsSender before MediaSender is tried, and
                // they are sent again if MediaSender.send returns false.
                case 13:
                    int type1 = 0;
                    int times1 = 0;
                    int width = 0;
                    int height = 0;
                    try {
                        JSONObject paramJson = new JSONObject((String) msg.obj);
                        type1 = paramJson.getInt("type");
                        times1 = paramJson.getInt("state");
                        width = paramJson.getInt("width");
                        height = paramJson.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dataSource.playParamsSender.sendVideoParams(212, times1, width, height);
                    SmartLog.d(12,
                            "PLAY_ONSENSORINPUT_ON type:" + msg.arg1 + " on param:" + msg.obj);
                    if (dataSource != null && dataSource.listener != null) {
                        if (!MediaSender.send(type1 == 1 ? 199 : 212, times1,
                                (String) msg.obj, new DataCallback() {
                                    @Override
                                    public void onAudioHead(int avInfo, int times, int samplerate) {
                                        if (dataSource != null) {
                                            dataSource.sendAudioHead(avInfo, times, samplerate);
                                        }
                                    }

                                    @Override
                                    public void onInfo(String log) {
                                        SmartLog.i("SmartDataSource-logger", log);
                                    }

                                    @Override
                                    public void onError(String log) {
                                        SmartLog.i("SmartDataSource-logger", "onErr sErrNum: " + errorCount);
                                        if (errorCount == 0) {
                                            ErrorReporter.reportEvent(520005, "SmartDataSource-logger " + log);
                                        }
                                        errorCount++;
                                    }

                                    @Override
                                    public void onVideoHead(int cmd, int flag, int format, byte[] videoData, byte[] updateData) {
                                        if (dataSource != null) {
                                            dataSource.sendVideoHead(cmd, flag, format, videoData, updateData);
                                        }
                                    }

                                    @Override
                                    public void onAVData(int type, int format, byte[] frame) {
                                        SmartLog.d(12, "sendAVData avType: "
                                                + type + ", frameType: " + format + ", len: " + frame.length);
                                        switch (type) {
                                            case 199:
                                            case 212:
                                                if (dataSource != null) {
                                                    dataSource.sendVideo(format, frame);
                                                }
                                                break;
                                            case 211:
                                                if (dataSource != null) {
                                                    dataSource.sendAudio(format, frame);
                                                }
                                                break;
                                            default:
                                        }
                                    }

                                    @Override
                                    public void onException(Exception e, String method) {
                                        SmartLog.ex("SmartDataSource-logger " + method, e);
                                    }

                                    @Override
                                    public void onMessage(String log) {
                                        if (dataSource != null && dataSource.listener != null) {
                                            dataSource.listener.onMessage(log);
                                        }
                                    }
                                })) {
                            dataSource.playParamsSender.sendVideoParams(212,
                                    times1, width, height);
                        }
                    } else if (dataSource.listener != null) {
                        if (!MediaSender.send(msg.arg1, times1,
                                (String) msg.obj, null)) {
                            dataSource.playParamsSender.sendVideoParams(212,
                                    times1, width, height);
                        }
                    }
                    break;


                // Rotation is stored in PlayHelper first, then given to the stream-changed
                // listener and to onRotation; the stream params are forwarded last. A JSON failure
                // leaves the unparsed fields at 0.
                case 14:
                    int roation = 0;
                    int fps = 0;
                    int bitrate = 0;
                    width = 0;
                    height = 0;
                    try {
                        JSONObject paramJson = new JSONObject((String) msg.obj);
                        roation = paramJson.getInt("rotation");
                        fps = paramJson.getInt("fps");
                        bitrate = paramJson.getInt("bitrate");
                        width = paramJson.getInt("width");
                        height = paramJson.getInt("height");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    PlayHelper.setRotation(roation);
                    if (dataSource != null && dataSource.mOnVideoStreamChangedListener != null) {
                        dataSource.mOnVideoStreamChangedListener.onStreamChanged(dataSource, roation);
                    }

                    if (dataSource.listener != null) {
                        dataSource.listener.onRotation(roation);
                    }
                    dataSource.playParamsSender.sendStreamParams(roation,
                            fps, bitrate, width, height);
                    break;
                // obj is passed on only when it is a String, and a missing bundle key yields null.
                case 15:
                    String imuNo = msg.obj instanceof String ?
                            (String) msg.obj : null;
                    String imuNoKey = bundle.getString("msg", null);
                    int imuno = msg.arg1;
                    if (dataSource != null && dataSource.listener != null) {
                        dataSource.listener.onExtraInfo(imuno, imuNoKey, imuNo);
                    }
                    break;


                // Same extraction as case 15, ending in onNotice.
                case 16:
                    String roomType = msg.obj instanceof String ?
                            (String) msg.obj : null;
                    String roomTypeKey = bundle.getString("msg", null);
                    int type_room_type = msg.arg1;
                    if (dataSource != null && dataSource.listener != null) {
                        dataSource.listener.onNotice(type_room_type, roomTypeKey, roomType);
                    }

                    break;

                // The listener gets null when obj is missing or is not a String.
                case 18:
                    if (dataSource != null && dataSource.listener != null) {
                        if (msg.obj != null) {
                            if (msg.obj instanceof String) {
                                resultstring = (String) msg.obj;
                            }
                        }
                        dataSource.listener.onNotify(resultstring);
                    }
                    break;

                case 19:
                    if (dataSource != null && dataSource.listener != null) {
                        dataSource.listener.onStateChanged(msg.arg1, msg.arg2);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Inner class, so it reads the outer timeouts, listener and commonStates and can call stop().
     */
    private final class SessionTimer extends CountDownTimer {
        private int type;

        /**
         * @param type              1：后台超时  2：前台超时
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {#start()} until the countdown is done and {#onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {#onTick(long)} callbacks.
         */
        public SessionTimer(int type, long millisInFuture, long countDownInterval) {
            // Constructed only by timeoutHandler message 0, with a 1000 ms tick.
            super(millisInFuture, countDownInterval);
            this.type = type;
        }

        /**
         * Ticks only log; the timeout is acted on in onFinish.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            SmartLog.d(14, "MyCountDownTimer onTick mType: " + type + ", millisUntilFinished: " + millisUntilFinished);
        }

        /**
         * Returns without stopping when there is no listener. Otherwise it reports the duration
         * for its own type, for example type 1 with a 120-second background timeout reports
         * 120000. stop() cancels both timers and quits the thread, and then, unless the session is
         * already stopped, the type is recorded as the last error and onTimeout is called.
         */
        @Override
        public void onFinish() {
            if (listener == null) {
                return;
            }
            long milliSecond = foregroundTimeoutMs;
            if (type == 1) {
                milliSecond = backgroundTimeoutMs;
            }
            SmartLog.d(14, "MyCountDownTimer onFinish mType: " + type + ", milliSecond: " + milliSecond);
            stop();
            if (commonStates != null && !commonStates.isStopped()) {
                commonStates.setLastError(type);
                listener.onTimeout(type, milliSecond);
            }
        }
    }

}
