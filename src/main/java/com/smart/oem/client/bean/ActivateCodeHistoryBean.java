package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's activation codes.
 */
public class ActivateCodeHistoryBean implements Serializable {
    private int total;
    private List<ActivateCodeHistoryDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ActivateCodeHistoryDetailBean> getList() {
        return list;
    }

    public void setList(List<ActivateCodeHistoryDetailBean> list) {
        this.list = list;
    }
}
