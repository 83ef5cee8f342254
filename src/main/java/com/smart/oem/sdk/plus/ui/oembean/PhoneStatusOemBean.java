/*
 * Holds a cloud phone's online, maintenance and root state as int codes whose meanings are given
 * in the field comments. No default is assigned, so 0 means not set.
 * InstancePhoneOemRes.InstancePhone keeps one of these outside its Parcel data.
 */
package com.smart.oem.sdk.plus.ui.oembean;

public class PhoneStatusOemBean {

    //云机实例唯一ID
    long id;
    //云机在线状态 1：在线，2：离线
    int onlineStatus;
    //云机运维状态 1：正常，2：异常
    int maintainStatus;
    //云机root状态 1：普通权限，2：root权限
    int rootStatus;
    /**
     * A long that is 0 until setUserPhoneId is called; InstancePhone has a field of the same name.
     */
    private long userPhoneId;

    public PhoneStatusOemBean() {
    }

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
