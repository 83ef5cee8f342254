package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Client version check: isNewClient 0 means an upgrade exists; updateMust > 0 forces it.
 */
public class VersionBean implements Serializable {
    private int isNewClient;
    private int updateMust;
    private String updateUrl;
    private String versionName;
    private String upgradePackVersionName;
    private String versionDesc;
    private long fileSize;
    private String fileMd5;

    public int getIsNewClient() {
        return isNewClient;
    }

    public void setIsNewClient(int isNewClient) {
        this.isNewClient = isNewClient;
    }

    public int getUpdateMust() {
        return updateMust;
    }

    public void setUpdateMust(int updateMust) {
        this.updateMust = updateMust;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpgradePackVersionName() {
        return upgradePackVersionName;
    }

    public void setUpgradePackVersionName(String upgradePackVersionName) {
        this.upgradePackVersionName = upgradePackVersionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }
}
