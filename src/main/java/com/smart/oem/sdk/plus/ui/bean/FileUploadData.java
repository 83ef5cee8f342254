package com.smart.oem.sdk.plus.ui.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One file sent to a cloud phone (table FileUploadData): the file and its icon as stored on the
 * platform, and the state of the push to the phone.
 */
@Entity(tableName = "FileUploadData")
public class FileUploadData {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String fileName;
    private String fileFullName;
    /**
     * 文件后缀,如 apk、png
     */
    private String fileType;
    private long fileSize;
    private String fileUrl;
    private String fileServerPath;
    private String fileLocalPath;
    private String md5;
    private String iconFullName;
    private String iconUrl;
    private String iconServerPath;
    private String iconLocalPath;
    private long iconSize;
    private String iconMd5;
    private long createTime;
    private long completeTime;
    private long fileId;
    private long iconId;
    private long taskId;
    private long userPhoneId;
    /**
     * 上传状态,如 FILE_UPLOADING、INSTALL_SUCCESS
     */
    private String state;
    private String appName;
    private String appPackage;
    private int versionCode;
    private String versionName;
    private long userFileId;
    /**
     * 图标后缀
     */
    private String iconType;
    private String token;
    /**
     * 上传进度 0-100
     */
    private int progress;
    private String userNo;
    /**
     * 失败时的错误码
     */
    private String errorCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileFullName() {
        return fileFullName;
    }

    public void setFileFullName(String fileFullName) {
        this.fileFullName = fileFullName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileServerPath() {
        return fileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        this.fileServerPath = fileServerPath;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getIconFullName() {
        return iconFullName;
    }

    public void setIconFullName(String iconFullName) {
        this.iconFullName = iconFullName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconServerPath() {
        return iconServerPath;
    }

    public void setIconServerPath(String iconServerPath) {
        this.iconServerPath = iconServerPath;
    }

    public String getIconLocalPath() {
        return iconLocalPath;
    }

    public void setIconLocalPath(String iconLocalPath) {
        this.iconLocalPath = iconLocalPath;
    }

    public long getIconSize() {
        return iconSize;
    }

    public void setIconSize(long iconSize) {
        this.iconSize = iconSize;
    }

    public String getIconMd5() {
        return iconMd5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public long getIconId() {
        return iconId;
    }

    public void setIconId(long iconId) {
        this.iconId = iconId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getUserFileId() {
        return userFileId;
    }

    public void setUserFileId(long userFileId) {
        this.userFileId = userFileId;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Takes every column of the other record, which describes the same upload at a later step.
     */
    public void update(FileUploadData other) {
        this.id = other.id;
        this.fileName = other.fileName;
        this.fileFullName = other.fileFullName;
        this.fileType = other.fileType;
        this.fileSize = other.fileSize;
        this.fileUrl = other.fileUrl;
        this.fileServerPath = other.fileServerPath;
        this.fileLocalPath = other.fileLocalPath;
        this.md5 = other.md5;
        this.iconFullName = other.iconFullName;
        this.iconUrl = other.iconUrl;
        this.iconServerPath = other.iconServerPath;
        this.iconLocalPath = other.iconLocalPath;
        this.iconSize = other.iconSize;
        this.iconMd5 = other.iconMd5;
        this.createTime = other.createTime;
        this.completeTime = other.completeTime;
        this.fileId = other.fileId;
        this.iconId = other.iconId;
        this.taskId = other.taskId;
        this.userPhoneId = other.userPhoneId;
        this.state = other.state;
        this.appName = other.appName;
        this.appPackage = other.appPackage;
        this.versionCode = other.versionCode;
        this.versionName = other.versionName;
        this.userFileId = other.userFileId;
        this.iconType = other.iconType;
        this.token = other.token;
        this.progress = other.progress;
        this.userNo = other.userNo;
        this.errorCode = other.errorCode;
    }
}
