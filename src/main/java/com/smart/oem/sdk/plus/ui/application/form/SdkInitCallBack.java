/*
 * Callback an SDK host extends to hear about initialization, connection, instance switching and
 * streaming events. Six methods are abstract, so every subclass must implement them:
 * onInitSuccess, onInitFail, onConnectSuccess, onConnectFail, onStop and onLoadFail. All others
 * have empty bodies and can be overridden as needed.
 */
package com.smart.oem.sdk.plus.ui.application.form;

import android.view.MotionEvent;

public abstract class SdkInitCallBack {

    /**
     * 初始化成功回调
     */
    public abstract void onInitSuccess();

    /**
     * 初始化失败回调
     * @param errorCode
     * @param errorMsg
     */
    public abstract void onInitFail(int errorCode, String errorMsg);

    /**
     * 信息回调
     * @param info
     */
    public void onInfo(String info) {}

    //开始连接
    /**
     * 连接成功回调
     */
    public abstract void onConnectSuccess();

    /**
     * 连接失败回调
     * @param errorCode
     * @param errorMsg
     */
    public abstract void onConnectFail(int errorCode, String errorMsg);

    /**
     * 失去连接回调
     * @param errorCode
     */
    public void onDisconnect(int errorCode) {}

    /**
     * 重连回调
     * @param reconnectCount
     */
    public void onReconnect(int reconnectCount) {}

    /**
     * 停止回调
     */
    public abstract void onStop();

    //开始切换机型

    /**
     * 加载失败回调
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    public abstract void onLoadFail(int errorCode,String errorMsg);
    /**
     * The three instance-switch notifications, changing, success and fail, are optional and do
     * nothing unless overridden.
     */
    public void onChangingInstance(){}
    public void onChangeInstanceSuccess(){}

    public void onChangeInstanceFail(int errorCode, String errorMsg){}

    //结束切换机型

    public void onDelayTime(int time){}
    public void onTransMsg(String service, String data) {}

    public void onOutCopy(String data) {}

    public void onSensor(int type, int code) {}

    public void onFirstFrame(int width, int height){}

    public void onPhoneRotation(int orientation){}

    public void onChangeResolution(int width, int height) {}

    public void onSendTransMsgRes(String msg){}

    public void onRequestPermission(String text){}

    /**
     * Receives raw touch data: pointer ids, coordinates and pressure in parallel arrays. It also
     * gets the pointer size, the original MotionEvent and a sync time.
     */
    public void onTouch(int action,int pointerCount, int[] pointerIds, int[] pointerCoords, float[] pointerPressure, int pointerWidth, int pointerHeight, MotionEvent event, long syncTime) {}

    public void onCloudNotify(int type,String data){}

}
