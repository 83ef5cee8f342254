package com.smart.oem.sdk.plus.ui.bean;

import android.net.Uri;

/**
 * A video of the media store offered for upload.
 */
public class VideoDataBean {
    private Uri uri;
    private String name;
    private String fullName;
    /**
     * 字节
     */
    private long size;
    private String suffix;
    private String mineType;
    /**
     * 毫秒
     */
    private long duration;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
