package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Request body of activationcode/renew: the code and the phone it renews.
 */
public class ActivationCodeRenewRequestBean implements Serializable {
    private String activationCode;
    private long userPhoneId;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }
}
