/*
 * Result of a renewal by activation code: the long user phone ID it applied to, the code and an
 * int status. A plain mutable holder that, unlike ActivationCodeAndPhoneBean, is not Serializable.
 */
package com.smart.oem.client.bean;

public class ActivationCodeRenewResultBean {
    private long userPhoneId;
    private String activationCode;
    private int activateStatus;

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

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
     * Quotes only the code; the ID and status print as bare numbers.
     */
    @Override
    public String toString() {
        return "ActivationCodeRenewResultBean{" +
                "userPhoneId=" + userPhoneId +
                ", activationCode='" + activationCode + '\'' +
                ", activateStatus=" + activateStatus +
                '}';
    }
}
