/*
 * Pairs an activation code with an int status; a plain mutable holder with no validation or logic.
 */
package com.smart.oem.client.bean;

public class ActivateCodeResultBean {
    /**
     * 激活码
     */
    private String activationCode;
    /**
     * 激活状态
     */
    private int activateStatus;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public int getActivateStatus() {
        return activateStatus;
    }

    public void setActivateStatus(int activateStatus) {
        this.activateStatus = activateStatus;
    }

    /**
     * Quotes the code and prints the status as a bare number.
     */
    @Override
    public String toString() {
        return "ActivateCodeResultBean{" +
                "activationCode='" + activationCode + '\'' +
                ", activateStatus=" + activateStatus +
                '}';
    }
}
