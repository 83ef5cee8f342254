package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of clone templates.
 */
public class TemplateListBean implements Serializable {
    private int total;
    private List<TemplateDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TemplateDetailBean> getList() {
        return list;
    }

    public void setList(List<TemplateDetailBean> list) {
        this.list = list;
    }
}
