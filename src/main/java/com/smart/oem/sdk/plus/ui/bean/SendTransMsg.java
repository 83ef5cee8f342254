package com.smart.oem.sdk.plus.ui.bean;

/**
 * Upload progress told to the cloud phone's launcher as a transparent message (JSON through
 * SdkPlusClient.sendTransMsg), so the phone can show the file while it arrives.
 */
public class SendTransMsg {

    /**
     * What the message reports: the icon is ready, the file is on its way, or the upload failed.
     */
    public enum TransType {
        ICON,
        UPLOADING,
        UPLOAD_ERR
    }

    /**
     * Which part of the upload the message is about.
     */
    public enum FileType {
        APK,
        ICON
    }

    private TransType transType;
    private FileType fileType;
    private String fileName;
    private String appPackage;
    private String filePath;
    private String iconUrl;
    private String fileUrl;
    /**
     * 进度 0-100
     */
    private int progress;
    private int versionCode;
    private String versionName;

    /**
     * Fills this message and returns it.
     */
    public SendTransMsg buildSendMsg(TransType transType, FileType fileType, String fileName, String appPackage,
                                     String filePath, String iconUrl, String fileUrl, int progress,
                                     int versionCode, String versionName) {
        this.transType = transType;
        this.fileType = fileType;
        this.fileName = fileName;
        this.appPackage = appPackage;
        this.filePath = filePath;
        this.iconUrl = iconUrl;
        this.fileUrl = fileUrl;
        this.progress = progress;
        this.versionCode = versionCode;
        this.versionName = versionName;
        return this;
    }
}
