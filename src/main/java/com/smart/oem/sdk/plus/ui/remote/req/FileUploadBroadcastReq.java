package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 文件上传广播请求
 */
public class FileUploadBroadcastReq extends BaseReq {
    private String[] instanceNos;
    private String fileIconPath;
    private String appPackage;
    private String appName;
    private String versionCode;
    private String versionName;

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }

    public void setFileIconPath(String fileIconPath) {
        this.fileIconPath = fileIconPath;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
