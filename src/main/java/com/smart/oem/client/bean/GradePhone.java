/*
 * Extends the instance phone with the data used for upgrading or downgrading it: owner id,
 * allocation time, model id, a property list and two upgrade flags. It adds no Parcel handling, so
 * parceling one writes and rebuilds only the InstancePhone fields, and the result comes back as a
 * plain InstancePhone.
 */
package com.smart.oem.client.bean;

import java.util.List;

public class GradePhone extends InstancePhoneRes.InstancePhone {
    /**
     * Starts as true for every new object, unlike the other fields, which start at Java defaults.
     */
    private boolean allowUpgrade = true;//是否允许升降级，true允许，false不允许
    private long userId;
    private String allocTime;
    private long phoneModelId;
    private List<GradeProperities> properties;
    /**
     * Kept as an int, not a boolean, so any value other than the ones the caller checks for passes
     * through unchanged.
     */
    private int isUpgrade;//手机是否正在升级或降级

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAllocTime() {
        return allocTime;
    }

    public void setAllocTime(String allocTime) {
        this.allocTime = allocTime;
    }

    public long getPhoneModelId() {
        return phoneModelId;
    }

    public void setPhoneModelId(long phoneModelId) {
        this.phoneModelId = phoneModelId;
    }

    public List<GradeProperities> getProperties() {
        return properties;
    }

    public void setProperties(List<GradeProperities> properties) {
        this.properties = properties;
    }

    public boolean isAllowUpgrade() {
        return allowUpgrade;
    }

    public void setAllowUpgrade(boolean allowUpgrade) {
        this.allowUpgrade = allowUpgrade;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }
}
