package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a settlement / order request.
 */
public class PriceBeanReq implements Serializable {
    private long skuId;
    private int count;
    private List<Long> userPhoneIds;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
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
}
