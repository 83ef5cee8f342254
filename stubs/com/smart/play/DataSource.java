// Stand-in for the streaming SDK's DataSource (SDK not served): the state SmartPlayDataSource
// reads and the calls it overrides; the renderer's WebRTC hooks do nothing here.
package com.smart.play;

import android.view.MotionEvent;

import sdk.core.tracking.BaseInfo;
import sdk.core.tracking.SdkTrackingData;

public abstract class DataSource {

    protected BaseInfo baseInfo;
    protected SdkTrackingData sdkTrackingData = new SdkTrackingData();
    protected boolean started;
    protected boolean isErrCodeReport;
    protected String mProtocolType = "";
    protected boolean mUseWs = true;
    protected boolean isChangeVideoDecodeType;
    protected InternalListener internalListener;
    protected OnVideoStreamChangedListener mOnVideoStreamChangedListener;
    protected CommonStates commonStates = new CommonStates();

    private int id;

    public interface InternalListener {
        void onError(int code);

        void onRequest(String request);
    }

    public interface OnVideoStreamChangedListener {
        void onStreamChanged(DataSource dataSource, int rotation);
    }

    public static class StateHolder {
        private volatile int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Session state: controllable unless stopped.
     */
    public static class CommonStates {
        private final StateHolder stateHolder = new StateHolder();
        private volatile boolean stopped;
        private volatile int lastError;
        private long reconnectStartTime = -1L;
        private int roomType;

        public boolean isControllable() {
            return !stopped;
        }

        public boolean isStopped() {
            return stopped;
        }

        public StateHolder getStateHolder() {
            return stateHolder;
        }

        public int getRoomType() {
            return roomType;
        }

        public int getLastError() {
            return lastError;
        }

        public void setLastError(int lastError) {
            this.lastError = lastError;
        }

        public void setReconnectStartTime(long reconnectStartTime) {
            this.reconnectStartTime = reconnectStartTime;
        }
    }

    /**
     * Ends the session: stop, then release. Later errors of the channel are not reported.
     */
    public void stopPlay() {
        commonStates.stopped = true;
        stop();
        release();
    }

    void setId(int cloudId) {
        id = cloudId;
    }

    protected void release() {
        commonStates.stopped = true;
    }

    protected void onCreateWebrtcClient(int type) {
    }

    protected void onGetWebrtcState() {
    }

    protected void onWebrtcSdp(String sdp) {
    }

    protected void onWebrtcCandidate(String candidate) {
    }

    protected void setGateWayControlInfo(int type, String info) {
    }

    public abstract int aAVTransReq(int type);

    public abstract int getId();

    protected abstract long getRef();

    public abstract void handleDisconnect(int err, String message);

    protected abstract void onReconnect(int state, int delayTime);

    public abstract void onTouchEvent(int touchType, int pointNum, int[] pointXArray, int[] pointYArray, float[] pressures, int[] pointIdArray, MotionEvent event);

    public abstract int reStart();

    public abstract int requestBack();

    public abstract int requestHome();

    public abstract int requestMenu();

    public abstract int requestReconnect();

    public abstract void resetTime(boolean isResume);

    public abstract int screenSharing(int status);

    public abstract int sendAudio(int avType, byte[] audioData);

    public abstract int sendAudioHead(int sampleRate, int channels, int bits);

    public abstract int sendCopy(String clipData);

    public abstract int sendInputLocation(float longitude, float latitude, float altitude, float floor,
                                          float horizontalAccuracy, float verticalAccuracy,
                                          float speed, float orientation, String timestamp);

    public abstract int sendKeyEvent(int action, int keyCode);

    public abstract int sendString(String inputData);

    public abstract int sendTransparentMsgReq(int what, String tag, String msg);

    public abstract int sendTransparentMsgReq(int what, byte[] tag, String msg);

    public abstract int sendTransparentMsgRes(int what, int tag, String msg);

    public abstract int sendVideo(int avType, byte[] videoData);

    public abstract int sendVideoHead(int cmd, int ack, int format, byte[] videoData, byte[] updateData);

    public abstract void sendWebrtcCandidate(String mid, int index, String candidate);

    public abstract void sendWebrtcSdp(String msg);

    public abstract void setNoOpsTimeOut(long foreOpsTimeOut, long backOpsTimeOut);

    public abstract void setReconnectable(boolean reconnectable);

    public abstract int setSessionId(String sessionId);

    protected abstract int start();

    protected abstract void stop();

    public abstract int writeSensor(int sensorType, float xAxis, float yAxis, float zAxis);

    protected abstract void collectDecodeTime(int decodeTime);

    protected abstract void collectVideoRenderer();
}
