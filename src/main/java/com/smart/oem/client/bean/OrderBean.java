/*
 * Holds the trade order id and the pay order id that make up one order.
 */
package com.smart.oem.client.bean;

public class OrderBean {

    private long tradeOrderId;
    private long payOrderId;

    public long getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(long tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }
}
