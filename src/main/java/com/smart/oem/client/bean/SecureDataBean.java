package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Client secure data: tenant, client, signing key and server time.
 */
public class SecureDataBean implements Serializable {
    private long tenantId;
    private long clientId;
    private String signKey;
    private long serverTime;

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
