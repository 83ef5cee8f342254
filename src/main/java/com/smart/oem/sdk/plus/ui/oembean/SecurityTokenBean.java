package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 一台云手机的临时访问密钥
 */
public class SecurityTokenBean implements Serializable {
    private String accessKey;
    private String accessSecretKey;
    private String userNo;

    public String getAccessKey() {
        return accessKey;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public String getUserNo() {
        return userNo;
    }
}
