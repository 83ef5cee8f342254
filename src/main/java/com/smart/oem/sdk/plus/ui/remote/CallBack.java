package com.smart.oem.sdk.plus.ui.remote;

/**
 * Listener for the result of a request. onSuccess receives the result value and onFail receives a
 * message describing the failure.
 */
public interface CallBack <T>{
    /**
     * 请求成功
     * @param t
     */
    void onSuccess(T t);

    /**
     * 请求失败
     */
    void onFail(String errMsg);
}
