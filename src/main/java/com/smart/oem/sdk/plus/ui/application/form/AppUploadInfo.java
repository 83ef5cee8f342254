package com.smart.oem.sdk.plus.ui.application.form;

import java.io.Serializable;

/**
 * One entry of SdkPlusClient.uploadApp: an APK path (FileTypeEnum.APK) or an installed package
 * name (FileTypeEnum.APP), plus where the extracted icon goes.
 */
public class AppUploadInfo implements Serializable {
    private String apkPath;
    private String packageName;
    private String fileName;
    private String iconPath;

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }
}
