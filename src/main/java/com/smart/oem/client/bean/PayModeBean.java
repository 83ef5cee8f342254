/*
 * Describes one payment option: its mode key, display name, balance, icon id and default marker.
 * It is a plain holder with getters and setters and no logic.
 */
package com.smart.oem.client.bean;

public class PayModeBean {
    /**
     * payMode : BEESPAY_WALLET_PAY
     * payModeName : 钱包支付
     * payModeDesc : 可用金额-wallet
     * payModeIcon : icon
     * defaultChoice : 默认选项(1默认,-1非默认)
     */

    private String payMode;//需比对
    private String payModeName;
    /**
     * A double here, although the sample in the Javadoc above shows text, so a server value must
     * be numeric to fit this field.
     */
    private double payModeDesc;//余额
    /**
     * An int, although the sample shows a string.
     */
    private int payModeIcon;
    private int defaultChoice;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayModeName() {
        return payModeName;
    }

    public void setPayModeName(String payModeName) {
        this.payModeName = payModeName;
    }

    public double getPayModeDesc() {
        return payModeDesc;
    }

    public void setPayModeDesc(double payModeDesc) {
        this.payModeDesc = payModeDesc;
    }

    public int getPayModeIcon() {
        return payModeIcon;
    }

    public void setPayModeIcon(int payModeIcon) {
        this.payModeIcon = payModeIcon;
    }

    public int getDefaultChoice() {
        return defaultChoice;
    }

    public void setDefaultChoice(int defaultChoice) {
        this.defaultChoice = defaultChoice;
    }
}
