package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A clone order and the phones it cloned to.
 */
public class DeviceCloneHistoryBean implements Serializable {
    private String reductionNo;
    private String templateName;
    private String createTime;
    private long fileSize;
    private List<CloneInfo> cloneInfos;
    private boolean expend;

    public String getReductionNo() {
        return reductionNo;
    }

    public void setReductionNo(String reductionNo) {
        this.reductionNo = reductionNo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public List<CloneInfo> getCloneInfos() {
        return cloneInfos;
    }

    public void setCloneInfos(List<CloneInfo> cloneInfos) {
        this.cloneInfos = cloneInfos;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public static class CloneInfo implements Serializable {
        private String phoneNo;
        private int status;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
