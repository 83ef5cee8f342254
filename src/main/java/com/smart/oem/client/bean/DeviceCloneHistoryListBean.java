package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of clone orders.
 */
public class DeviceCloneHistoryListBean implements Serializable {
    private int total;
    private List<DeviceCloneHistoryBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DeviceCloneHistoryBean> getList() {
        return list;
    }

    public void setList(List<DeviceCloneHistoryBean> list) {
        this.list = list;
    }
}
