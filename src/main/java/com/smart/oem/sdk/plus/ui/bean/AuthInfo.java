package com.smart.oem.sdk.plus.ui.bean;

import java.io.Serializable;

/**
 * What CommonService signs its requests with: the api host, the temporary key pair and the user,
 * as DataKit.getAuthInfo reads them from the stored settings.
 */
public class AuthInfo implements Serializable {
    private String apiHost;
    private String accessKey;
    private String accessSecretKey;
    private String uid;
    private String clientTicket;

    public String getApiHost() {
        return apiHost;
    }

    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getAccessSecretKey() {
        return accessSecretKey;
    }

    public void setAccessSecretKey(String accessSecretKey) {
        this.accessSecretKey = accessSecretKey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setClientTicket(String clientTicket) {
        this.clientTicket = clientTicket;
    }
}
