package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * One property (duration, system) of a graded phone.
 */
public class GradeProperities implements Serializable {
    private long propertyId;
    private String propertyName;
    private long valueId;
    private String valueName;

    public long getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(long propertyId) {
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
