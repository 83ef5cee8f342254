/*
 * Request body carrying an app package name and a file MD5 for a file check, plus whatever BaseReq
 * supplies. Both strings stay null until set.
 */
package com.smart.oem.sdk.plus.ui.remote.req;

public class FileCheckReq extends BaseReq{
    /**
     * 文件包名
     */
    private String appPackage;
    /**
     * 文件md5
     */
    private String md5;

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
}
