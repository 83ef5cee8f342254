package com.smart.sdk;

import android.view.MotionEvent;

/**
 * Subclasses must implement only the five abstract callbacks: init success and failure, connect
 * success and failure, and stop. Every other callback has an empty default body, so a subclass
 * overrides just the events it cares about and ignores the rest. Adding a new abstract method here
 * would break every existing subclass. A new event should get a no-op default like the others.
 */
public abstract class SdkCallback {

    /**
     * SDK初始化成功回调.
     */
    public abstract void onInitSuccess();

    /**
     * SDK初始化失败回调.
     *
     * @param code init error code
     * @param msg  error msg
     */
    public abstract void onInitFail(int code, String msg);

    /**
     * 连接成功回调.
     */
    public abstract void onConnectSuccess();

    /**
     * 连接失败回调
     *
     * @param code error code
     * @param msg  error msg
     */
    public abstract void onConnectFail(int code, String msg);

    /**
     * SDK停止回调.
     */
    public abstract void onStop();

    /**
     * 实时查询延迟时长
     *
     * @param delayTime ms
     */
    public void onDelayTime(int delayTime) {

    }

    /**
     * 第一帧解码回调.
     *
     * @param width  w
     * @param height h
     */
    public void onFirstFrame(int width, int height) {
    }

    /**
     * OutCopy 通知.
     *
     * @param type type
     */
    public void onOutCopy(String type) {

    }

    /**
     * 重连回调.
     *
     * @param retryCount 尝试重连次数
     */
    public void onReconnect(int retryCount) {

    }

    /**
     * 远端切换分辨率回调.
     *
     * @param width  w
     * @param height h
     */
    public void onChangeResolution(int width, int height) {

    }

    /**
     * 远端申请权限.
     *
     * @param permissionName permissionName
     */
    public void onRequestPermission(String permissionName) {

    }

    /**
     * 手机角度变化回调.
     *
     * @param angle phone angle.
     */
    public void onPhoneRotation(int angle) {

    }

    /**
     * 连接断开回调.
     *
     * @param reason reason
     */
    public void onDisconnect(int reason) {

    }

    /**
     * 信息通知.
     *
     * @param infoMsg infoMsg
     */
    public void onInfo(String infoMsg) {

    }

    /**
     * 发送自定义消息.
     *
     * @param msg msg
     */
    public void onSendTransMsgRes(String msg) {

    }

    /**
     * 透传消息.
     *
     * @param msg 自定义消息.
     */
    public void onTransMsg(String cmd, String msg) {
    }


    /**
     * 返回传感器码值.
     *
     * @param sensor 传感器类型
     * @param values 码值
     */
    public void onSensor(int sensor, int values) {

    }

    /**
     * 发送编码触摸事件.
     *
     * @param action    action
     * @param buttons   buttons
     * @param pointerId pointerId
     * @param touch     touch
     * @param pressure  pressure
     * @param ex        ex
     * @param ey        ey
     * @param ev        ev
     * @param frameTime frameTime
     */
    public void onTouch(int action, int buttons, int[] pointerId, int[] touch, float[] pressure,
                        int ex, int ey, MotionEvent ev, long frameTime) {
    }
}
