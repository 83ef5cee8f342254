package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 文件在平台存储后的记录
 */
public class FileSaveServiceOemBean implements Serializable {
    private long id;
    private String name;
    private String path;
    private String url;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
