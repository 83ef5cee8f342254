package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * The screenshot link of one user phone.
 */
public class ScreenShotOemRes implements Serializable {
    private long userPhoneId;
    private String picUrl;

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
