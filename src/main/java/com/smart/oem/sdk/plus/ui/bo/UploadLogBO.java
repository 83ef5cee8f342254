/*
 * Serializable record of one file upload to a remote instance: local and platform-side paths, ids,
 * checksums, sizes, status, retry count, progress and timestamps, plus an in-memory icon bitmap.
 * The eight-argument constructor starts a fresh entry with zero sizes and the current time.
 * Equality and hashing rest on the id alone, so entries behave as distinct keys only once an id
 * has been assigned. The timestamps are stored as Date but read back as formatted text.
 */
package com.smart.oem.sdk.plus.ui.bo;

import android.graphics.Bitmap;

import com.smart.oem.sdk.plus.ui.utils.DateKit;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 *@describe 上传日志
 */
public class UploadLogBO implements Serializable {
    /**
     * Boxed so that an entry can exist without an id; equals and hashCode read only this field.
     */
    private Integer id;
    private String platformFileId;
    private String platformFileRecordId;
    private String instanceNo;
    private String fileMd5;
    private String name;
    private String appPackage;
    private String iconUri;
    private String version;
    private String versionName;
    private String filePath;
    private String platformFilePath;
    private String iconPath;
    private String iconMd5;
    private String fileType;
    private String platformIconPath;
    private long fileSize;
    private long uploadSize;
    private int status;
    private int tryAgain;
    private String taskId;
    private String msg;
    /**
     * Progress starts at 0 whichever constructor is used; nothing in this class ties it to
     * fileSize or uploadSize.
     */
    private int progress = 0;
    private Date addTime;
    private Date changeTime;
    /**
     * Transient, so Java serialization skips the bitmap and a deserialized entry returns null from
     * getIcon until setIcon is called again.
     */
    private transient Bitmap icon;

    /**
     * The no-argument constructor leaves every reference field null and every numeric field at 0.
     */
    public UploadLogBO() {}

    /**
     * Builds an entry that has not started uploading: sizes 0, status 0, tryAgain 1, and addTime
     * and changeTime both set to the current time. The id, checksums, platform ids and paths,
     * fileType, iconUri, taskId and msg stay null, so equals treats this entry as unequal to every
     * other entry until setId is called.
     */
    public UploadLogBO(String instanceNo, String name, Bitmap icon, String version, String versionName,
                       String filePath, String iconPath, String appPackage) {
        this.instanceNo = instanceNo;
        this.name = name;
        this.version = version;
        this.filePath = filePath;
        this.iconPath = iconPath;
        this.fileSize = 0l;
        this.uploadSize = 0l;
        this.tryAgain = 1;
        this.addTime = new Date();
        this.changeTime = new Date();
        this.versionName = versionName;
        this.status = 0;
        this.icon = icon;
        this.appPackage = appPackage;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    /**
     * This Integer overload accepts null, which clears the id and makes equals return false
     * against every entry except this same object.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Integer getId() {
        return id;
    }

    /**
     * This primitive overload autoboxes the value; a call with an int literal picks it, while a
     * call with an Integer variable picks the other overload.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getIconMd5() {
        return iconMd5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }

    public String getPlatformFilePath() {
        return platformFilePath;
    }

    public void setPlatformFilePath(String platformFilePath) {
        this.platformFilePath = platformFilePath;
    }

    public String getPlatformIconPath() {
        return platformIconPath;
    }

    public void setPlatformIconPath(String platformIconPath) {
        this.platformIconPath = platformIconPath;
    }

    public String getPlatformFileId() {
        return platformFileId;
    }

    public void setPlatformFileId(String platformFileId) {
        this.platformFileId = platformFileId;
    }

    public String getPlatformFileRecordId() {
        return platformFileRecordId;
    }

    public void setPlatformFileRecordId(String platformFileRecordId) {
        this.platformFileRecordId = platformFileRecordId;
    }

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTryAgain() {
        return tryAgain;
    }

    public void setTryAgain(int tryAgain) {
        this.tryAgain = tryAgain;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns DateKit's formatted string rather than the stored Date, so this getter and
     * setAddTime use different types.
     */
    public String getAddTime() {
        return DateKit.formatDateTime(addTime);
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    /**
     * As with getAddTime, the Date passed to setChangeTime is only read back as DateKit's
     * formatted text.
     */
    public String getChangeTime() {
        return DateKit.formatDateTime(changeTime);
    }

    public void setChangeTime(Date changeTime) {
        this.changeTime = changeTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Prints the raw Date values rather than DateKit's formatting, and leaves out appPackage,
     * iconUri, fileType and the icon.
     */
    @Override
    public String toString() {
        return "UploadLogBO{" +
                "id=" + id +
                ", platformFileId='" + platformFileId + '\'' +
                ", platformFileRecordId='" + platformFileRecordId + '\'' +
                ", instanceNo='" + instanceNo + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", versionName='" + versionName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", platformFilePath='" + platformFilePath + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", iconMd5='" + iconMd5 + '\'' +
                ", platformIconPath='" + platformIconPath + '\'' +
                ", fileSize=" + fileSize +
                ", uploadSize=" + uploadSize +
                ", status=" + status +
                ", tryAgain=" + tryAgain +
                ", taskId='" + taskId + '\'' +
                ", msg='" + msg + '\'' +
                ", addTime=" + addTime +
                ", changeTime=" + changeTime +
                ", progress=" + progress +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UploadLogBO that = (UploadLogBO) o;
        // Entries with the same id are equal whatever their other fields hold. An entry whose id
        // is unset equals no other entry.
        return this.getId() != null && this.getId().equals(that.getId());
    }

    /**
     * Hashes only the id, matching equals; changing the id of an entry already held in a
     * hash-based collection puts it in another bucket, so later look-ups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getId());
    }
}
