package com.smart.oem.basemodule.base;

/**
 * The platform's reply envelope: {"code": 0, "msg": "...", "data": ...}. Code 0 is success,
 * 401 an expired or unknown token; any other code is an error described by msg.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Same as getData: the payload handed to ResultCallback.onSuccess.
     */
    public T getResult() {
        return data;
    }
}
