package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * replace-submit result per phone: status 0 means it failed, remarks says why.
 */
public class ChangeCloudPhoneSubmitResultBean implements Serializable {
    private long userPhoneId;
    private String phoneName;
    private int status;
    private String remarks;

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
