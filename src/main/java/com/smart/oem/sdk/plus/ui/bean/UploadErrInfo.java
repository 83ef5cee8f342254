/*
 * Keeps everything that describes a failed file upload: the target platform and package, the local
 * and remote file paths, three URL/token pairs for the file, the icon and the finish step, and a
 * chunk size and part number. It is Serializable and only holds values set through its setters.
 * toString prints them all.
 */
package com.smart.oem.sdk.plus.ui.bean;

import java.io.Serializable;

public class UploadErrInfo implements Serializable {
    /**
     * Names the upload platform; the value is stored as given and not checked against any list.
     */
    private String uploadPlatForm;
    private String pkgName;
    private String localFilePath;
    private String fileUploadUrl;
    private String fileUploadToken;
    /**
     * chunkSize and partNumber default to 0 and accept any int, including negatives.
     */
    private int chunkSize;
    private int partNumber;

    /**
     * The icon fields mirror the file fields: a local path, its own upload URL and token, and
     * iconFilePath alongside filePath.
     */
    private String localIconPath;
    private String iconUploadUrl;
    private String iconUploadToken;
    /**
     * fileMd5 is kept as a string; nothing here computes it or checks it against localFilePath.
     */
    private String fileMd5;
    /**
     * filePath is a separate field from localFilePath; setting one never changes the other.
     */
    private String filePath;
    private String iconFilePath;

    /**
     * The finish URL and token form a third pair, independent of the file and icon pairs.
     */
    private String uploadFinishUrl;
    private String uploadFinishToken;

    public String getUploadPlatForm() {
        return uploadPlatForm;
    }

    public void setUploadPlatForm(String uploadPlatForm) {
        this.uploadPlatForm = uploadPlatForm;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getFileUploadUrl() {
        return fileUploadUrl;
    }

    public void setFileUploadUrl(String fileUploadUrl) {
        this.fileUploadUrl = fileUploadUrl;
    }

    public String getFileUploadToken() {
        return fileUploadToken;
    }

    public void setFileUploadToken(String fileUploadToken) {
        this.fileUploadToken = fileUploadToken;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getLocalIconPath() {
        return localIconPath;
    }

    public void setLocalIconPath(String localIconPath) {
        this.localIconPath = localIconPath;
    }

    public String getIconUploadUrl() {
        return iconUploadUrl;
    }

    public void setIconUploadUrl(String iconUploadUrl) {
        this.iconUploadUrl = iconUploadUrl;
    }

    public String getIconUploadToken() {
        return iconUploadToken;
    }

    public void setIconUploadToken(String iconUploadToken) {
        this.iconUploadToken = iconUploadToken;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIconFilePath() {
        return iconFilePath;
    }

    public void setIconFilePath(String iconFilePath) {
        this.iconFilePath = iconFilePath;
    }

    public String getUploadFinishUrl() {
        return uploadFinishUrl;
    }

    public void setUploadFinishUrl(String uploadFinishUrl) {
        this.uploadFinishUrl = uploadFinishUrl;
    }

    public String getUploadFinishToken() {
        return uploadFinishToken;
    }

    public void setUploadFinishToken(String uploadFinishToken) {
        this.uploadFinishToken = uploadFinishToken;
    }

    /**
     * Prints every field in declaration order, including both tokens in full. String fields appear
     * in single quotes, so a null one shows as 'null', while chunkSize and partNumber print bare,
     * for example chunkSize=0.
     */
    @Override
    public String toString() {
        return "UploadErrInfo{" +
                "uploadPlatForm='" + uploadPlatForm + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", fileUploadUrl='" + fileUploadUrl + '\'' +
                ", fileUploadToken='" + fileUploadToken + '\'' +
                ", chunkSize=" + chunkSize +
                ", partNumber=" + partNumber +
                ", localIconPath='" + localIconPath + '\'' +
                ", iconUploadUrl='" + iconUploadUrl + '\'' +
                ", iconUploadToken='" + iconUploadToken + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", filePath='" + filePath + '\'' +
                ", iconFilePath='" + iconFilePath + '\'' +
                ", uploadFinishUrl='" + uploadFinishUrl + '\'' +
                ", uploadFinishToken='" + uploadFinishToken + '\'' +
                '}';
    }
}
