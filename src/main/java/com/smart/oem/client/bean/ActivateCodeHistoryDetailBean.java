/*
 * Holds one activation-code history record as plain mutable fields with getters and setters and no
 * validation. Type, result and duration are bare ints whose meaning is not defined here, and the
 * activation time is kept as a string rather than parsed.
 */
package com.smart.oem.client.bean;

public class ActivateCodeHistoryDetailBean {
    /**
     * 激活码
     */
    private String activationCode;
    /**
     * 手机 ID
     */
    private String phoneNo;
    /**
     * 激活类型
     */
    private int activateType;
    /**
     * 激活结果
     */
    private int activateResult;
    /**
     * 激活时长
     */
    private int activateDuration;
    /**
     * 激活时间
     */
    private String activateTime;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getActivateType() {
        return activateType;
    }

    public void setActivateType(int activateType) {
        this.activateType = activateType;
    }

    public int getActivateResult() {
        return activateResult;
    }

    public void setActivateResult(int activateResult) {
        this.activateResult = activateResult;
    }

    public int getActivateDuration() {
        return activateDuration;
    }

    public void setActivateDuration(int activateDuration) {
        this.activateDuration = activateDuration;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    /**
     * Prints every field, wrapping the three string fields in single quotes; a null string prints
     * as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ActivateCodeHistoryDetailBean{" +
                "activationCode='" + activationCode + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", activateType=" + activateType +
                ", activateResult=" + activateResult +
                ", activateDuration=" + activateDuration +
                ", activateTime='" + activateTime + '\'' +
                '}';
    }
}
