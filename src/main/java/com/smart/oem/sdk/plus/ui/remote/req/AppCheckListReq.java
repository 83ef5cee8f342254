package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 黑白名单检查请求
 */
public class AppCheckListReq extends BaseReq {
    private String appPackage;
    private String instanceNo;

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }
}
