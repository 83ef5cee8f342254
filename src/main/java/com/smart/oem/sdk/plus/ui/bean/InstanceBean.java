/*
 * Plain holder for one phone instance shown in the UI: its number, name, phone number, screen
 * width and height, grade badge, screenshot URL and user phone id, all set through constructors or
 * setters with no checks.
 */
package com.smart.oem.sdk.plus.ui.bean;

public class InstanceBean {
    /**
     * instanceNo, instanceName, phoneNo and screenShotUrl are protected, so subclasses and classes
     * in this package can read them directly; the rest are private and reachable only through
     * accessors.
     */
    protected String instanceNo;
    protected String instanceName;
    protected String phoneNo;
    /**
     * Width and height stay 0 until their setters run, because no constructor sets them.
     */
    private int instanceWidth;
    private int instanceHeight;
    private String phoneGradeBadge;
    protected String screenShotUrl;
    private long userPhoneId;

    public InstanceBean() {
    }

    /**
     * Leaves userPhoneId at 0 and screenShotUrl and phoneGradeBadge null.
     */
    public InstanceBean(String instanceNo, String instanceName, String phoneNo) {
        this.instanceNo = instanceNo;
        this.instanceName = instanceName;
        this.phoneNo = phoneNo;
    }

    /**
     * Sets every field except width and height; the argument order puts userPhoneId before
     * screenShotUrl and phoneGradeBadge.
     */
    public InstanceBean(String instanceNo, String instanceName, String phoneNo, long userPhoneId, String screenShotUrl, String phoneGradeBadge) {
        this.instanceNo = instanceNo;
        this.instanceName = instanceName;
        this.phoneNo = phoneNo;
        this.userPhoneId = userPhoneId;
        this.screenShotUrl = screenShotUrl;
        this.phoneGradeBadge = phoneGradeBadge;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public String getPhoneGradeBadge() {
        return phoneGradeBadge;
    }

    public void setPhoneGradeBadge(String phoneGradeBadge) {
        this.phoneGradeBadge = phoneGradeBadge;
    }

    public int getInstanceWidth() {
        return instanceWidth;
    }

    public void setInstanceWidth(int instanceWidth) {
        this.instanceWidth = instanceWidth;
    }

    public int getInstanceHeight() {
        return instanceHeight;
    }

    public void setInstanceHeight(int instanceHeight) {
        this.instanceHeight = instanceHeight;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }
}
