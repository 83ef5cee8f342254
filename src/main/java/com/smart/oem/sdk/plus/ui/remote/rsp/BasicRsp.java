package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

/**
 * Envelope of every open-api reply: code 0 means success, otherwise msg tells why.
 */
public class BasicRsp implements Serializable {
    private int code;
    private String msg;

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
}
