/*
 * Holds one app's upload data: its icon as both a Bitmap and a URI string, package name and local
 * path, upload result, time and record id, checksums for the file and the icon, a progress value,
 * and the remote file paths and platform id. It extends BaseInfo, whose name accessor equals and
 * hashCode read. Two instances therefore count as the same app when package name plus name match,
 * whatever their upload state.
 */
package com.smart.oem.sdk.plus.ui.bean;

import android.graphics.Bitmap;

import java.util.Objects;

/**
 * 应用信息
 */
public class AppInfo extends BaseInfo {
    private String iconUri;
    private Bitmap icon;
    private String packageName;
    private String path;
    private String uploadResult;
    private String uploadTime;
    private String uploadFileRecordId;
    /**
     * Defaults to "APP" with TypeName "应用" ("application"); a caller that reuses the class for
     * another kind must set both, since neither setter touches the other.
     */
    private String type = "APP";
    private String TypeName = "应用";
    private String fileMd5;
    private String iconMd5;
    /**
     * Starts at 0; setProgress stores any int without clamping.
     */
    private int progress = 0;
    private String platformFileId;
    private String urlFilePath;
    private String urlFileIconPath;

    public AppInfo() {
    }

    /**
     * Leaves every upload field, checksum and remote path null and progress at 0; the name goes
     * through the inherited setName rather than a field here.
     */
    public AppInfo(Bitmap icon, String name, String packageName, String path) {
        this.icon = icon;
        setName(name);
        this.packageName = packageName;
        this.path = path;
    }

    public String getUploadFileRecordId() {
        return uploadFileRecordId;
    }

    public void setUploadFileRecordId(String uploadFileRecordId) {
        this.uploadFileRecordId = uploadFileRecordId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTypeName() {
        return TypeName;
    }

    /**
     * Writes the capitalized field TypeName; the separate type field is left unchanged.
     */
    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getIconMd5() {
        return iconMd5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUploadResult() {
        return uploadResult;
    }

    public void setUploadResult(String uploadResult) {
        this.uploadResult = uploadResult;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrlFilePath() {
        return urlFilePath;
    }

    public void setUrlFilePath(String urlFilePath) {
        this.urlFilePath = urlFilePath;
    }

    public String getUrlFileIconPath() {
        return urlFileIconPath;
    }

    public void setUrlFileIconPath(String urlFileIconPath) {
        this.urlFileIconPath = urlFileIconPath;
    }

    public String getPlatformFileId() {
        return platformFileId;
    }

    public void setPlatformFileId(String platformFileId) {
        this.platformFileId = platformFileId;
    }

    /**
     * An exact class match is required, so a subclass instance never equals an AppInfo. Only the
     * concatenation packageName + name is compared, and a null part becomes the text "null", so
     * two objects with a null package and name "x" compare equal without throwing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppInfo appInfo = (AppInfo) o;
        return (getPackageName() + getName()).equals(appInfo.getPackageName() + appInfo.getName());
    }

    /**
     * Hashes the same concatenated string that equals compares, so equal objects always share a
     * hash and AppInfo can serve as a HashSet or HashMap key; changing the package name or name
     * after insertion changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPackageName() + getName());
    }
}
