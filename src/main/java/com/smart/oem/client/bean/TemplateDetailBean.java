package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * A clone template; choose and expend are list state.
 */
public class TemplateDetailBean implements Serializable, Cloneable {
    private int id;
    private String userTemplateName;
    private int status;
    private String expireTime;
    private String createTime;
    private long fileSize;
    private boolean choose;
    private boolean expend;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserTemplateName() {
        return userTemplateName;
    }

    public void setUserTemplateName(String userTemplateName) {
        this.userTemplateName = userTemplateName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    /**
     * A field-by-field copy, so edits to the copy leave the listed item as it is.
     */
    @Override
    public TemplateDetailBean clone() {
        try {
            return (TemplateDetailBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
