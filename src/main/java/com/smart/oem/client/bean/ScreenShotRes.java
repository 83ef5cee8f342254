/*
 * Holds one screenshot link together with the instanceNo it belongs to.
 */
package com.smart.oem.client.bean;

public class ScreenShotRes {

    /**
     * instanceNo : instanceNo
     * picUrl : http://xxx
     */

    private String instanceNo;
    private String picUrl;

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
