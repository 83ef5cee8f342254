package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 应用安装检查参数:包名和文件MD5
 */
public class CheckAppBO implements Serializable {
    private String appPackage;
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
