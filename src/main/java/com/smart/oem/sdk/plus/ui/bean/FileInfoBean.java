package com.smart.oem.sdk.plus.ui.bean;

import java.io.Serializable;

/**
 * A document found on the device for upload.
 */
public class FileInfoBean implements Serializable {
    private String path;
    private String name;
    private String fullName;
    /**
     * 字节
     */
    private long size;
    private String suffix;
    private String mineType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setMineType(String mineType) {
        this.mineType = mineType;
    }
}
