package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 文件上传配置参数
 */
public class FileUpConfBO implements Serializable {
    private String fileName;
    /**
     * 业务类型,如 FILE
     */
    private String businessType;
    private String md5;
    private String iconMd5;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getIconMd5() {
        return iconMd5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }
}
