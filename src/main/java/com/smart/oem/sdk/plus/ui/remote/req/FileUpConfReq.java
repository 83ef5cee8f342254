package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 文件上传配置请求
 */
public class FileUpConfReq extends BaseReq {
    private String fileName;
    private String businessType;
    private String md5;
    private String iconMd5;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }
}
