/*
 * Request body for an upgrade price query: an spu id, a count, the user phone ids and a list of
 * property choices.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;
import java.util.List;

public class UpgradePriceBeanReq {
    private long spuId;
    private int count;
    /**
     * Boxed Long values, so individual entries may be null and nothing here rejects them.
     */
    private List<Long> userPhoneIds;
    /**
     * The only field with the concrete ArrayList type, and its setter takes only that type.
     */
    private ArrayList<PropertyRequestBean> properties;

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Long> getUserPhoneIds() {
        return userPhoneIds;
    }

    public void setUserPhoneIds(List<Long> userPhoneIds) {
        this.userPhoneIds = userPhoneIds;
    }

    public void setProperties(ArrayList<PropertyRequestBean> properties) {
        this.properties = properties;
    }

    public ArrayList<PropertyRequestBean> getProperties() {
        return properties;
    }
}
