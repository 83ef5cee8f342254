/*
 * Holds one phone's online, maintenance and root status codes, keyed by id and userPhoneId.
 */
package com.smart.oem.client.bean;

public class PhoneStatusBean {
    /**
     * These four fields have package-private access. id has a setter but no getter, so only code
     * in the same package can read it.
     */
    long id;
    int onlineStatus;
    int maintainStatus;
    int rootStatus;
    private long userPhoneId;

    public void setId(long id) {
        this.id = id;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public int getRootStatus() {
        return rootStatus;
    }

    public void setRootStatus(int rootStatus) {
        this.rootStatus = rootStatus;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }
}
