package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of identity changes.
 */
public class SetNewDeviceHistoryBean implements Serializable {
    private int total;
    private List<SetNewDeviceDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SetNewDeviceDetailBean> getList() {
        return list;
    }

    public void setList(List<SetNewDeviceDetailBean> list) {
        this.list = list;
    }
}
