package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 机房文件检查参数:实例编号、包名和文件MD5
 */
public class CheckIdcFileBO implements Serializable {
    private String instanceNo;
    private String appPackage;
    private String md5;

    public CheckIdcFileBO(String instanceNo, String appPackage, String md5) {
        this.instanceNo = instanceNo;
        this.appPackage = appPackage;
        this.md5 = md5;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getMd5() {
        return md5;
    }
}
