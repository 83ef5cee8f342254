package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Temporary access key pair to control one phone; contalInstanceNo is filled in by the app.
 */
public class SecurityTokenBean implements Serializable {
    private String accessKey;
    private String accessSecretKey;
    private String userNo;
    private String contalInstanceNo;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public void setAccessSecretKey(String accessSecretKey) {
        this.accessSecretKey = accessSecretKey;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getContalInstanceNo() {
        return contalInstanceNo;
    }

    public void setContalInstanceNo(String contalInstanceNo) {
        this.contalInstanceNo = contalInstanceNo;
    }
}
