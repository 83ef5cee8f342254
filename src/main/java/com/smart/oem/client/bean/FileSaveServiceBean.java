package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * The stored file record (infra/file/save).
 */
public class FileSaveServiceBean implements Serializable {
    private long id;
    private String url;
    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
