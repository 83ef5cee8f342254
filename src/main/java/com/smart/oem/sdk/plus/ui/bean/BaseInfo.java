package com.smart.oem.sdk.plus.ui.bean;

import java.io.Serializable;

/**
 * What every uploadable entry shows in the lists: id, name, size (KB), version and whether it is
 * chosen.
 */
public class BaseInfo implements Serializable {
    private String id;
    private String name;
    /**
     * 单位 KB
     */
    private long size;
    /**
     * 版本号,未知时为 -1
     */
    private int version;
    private String versionName;
    private boolean choose;
    private int imgId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
