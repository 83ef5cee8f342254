package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order.
 */
public class OrderDetailBean implements Serializable {
    private List<OrderRecordRes.ItemsBean> items;

    public List<OrderRecordRes.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<OrderRecordRes.ItemsBean> items) {
        this.items = items;
    }

    private long id;
    private String no;
    private long payOrderId;
    private long payPrice;
    private int status;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public long getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(long payPrice) {
        this.payPrice = payPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
