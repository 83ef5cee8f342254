package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Answer of a free-phone activity request.
 */
public class FreeDeviceResBean implements Serializable {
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
