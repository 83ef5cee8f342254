package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * One merchant config entry (merchant/config/getKeys).
 */
public class ServerConfigBean implements Serializable {
    private String configKey;
    private String value;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
