/*
 * Pairs a string config key with an int value; a plain mutable holder whose unset fields stay null
 * and 0.
 */
package com.smart.oem.client.bean;

public class ConfigBean {
    private String configKey;
    private int value;

    public int getValue() {
        return value;
    }

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Quotes the key and prints the value as a bare number.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "configKey='" + configKey + '\'' +
                ", value=" + value +
                '}';
    }
}
