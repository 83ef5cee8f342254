package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * A property picked for an upgrade.
 */
public class PropertyRequestBean implements Serializable {
    private int propertyId;
    private String propertyName;
    private long valueId;
    private String valueName;

    public int getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public long getValueId() {
        return valueId;
    }

    public void setValueId(long valueId) {
        this.valueId = valueId;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }
}
