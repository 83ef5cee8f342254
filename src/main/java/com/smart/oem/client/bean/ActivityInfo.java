package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * An active promotion (promotion/activity/get-activity-info).
 */
public class ActivityInfo implements Serializable {
    private long id;
    private String name;
    private String url;
    private int status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
