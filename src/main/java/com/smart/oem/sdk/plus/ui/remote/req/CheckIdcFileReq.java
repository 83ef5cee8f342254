/*
 * Request body for checking a file against one instance. It sends the package name and MD5 that
 * FileCheckReq sends, adds instanceNo, and inherits any shared fields from BaseReq; all three
 * strings are null until set.
 */
package com.smart.oem.sdk.plus.ui.remote.req;

public class CheckIdcFileReq extends BaseReq{
    /**
     * 文件包名
     */
    private String appPackage;
    /**
     * 文件md5
     */
    private String md5;
    private String instanceNo;//一台实例编号

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }
}
