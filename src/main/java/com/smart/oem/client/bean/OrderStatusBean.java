package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Pay order state (pay/order/get): status 10 is paid.
 */
public class OrderStatusBean implements Serializable {
    private long id;
    private int status;
    private String channelCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
