package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 保存上传记录请求
 */
public class SaveFileUploadRecordReq extends BaseReq {
    private String fileName;
    private String fileIconPath;
    private String fileStorageRecordId;
    private String versionCode;
    private String versionName;
    private String appPackage;
    private String appName;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileIconPath(String fileIconPath) {
        this.fileIconPath = fileIconPath;
    }

    public void setFileStorageRecordId(String fileStorageRecordId) {
        this.fileStorageRecordId = fileStorageRecordId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
