package com.smart.oem.client.bean;

/**
 * One action icon of a phone's manage screen: id (see DeviceUtil.isFunctionErrorInDevice), label,
 * icon, text colour and what a click runs.
 */
public class FunctionBean {
    private int id;
    private String name;
    private int iconRes;
    private int textColorRes;
    private Runnable clickRunnable;

    public FunctionBean(int id, String name, int iconRes, int textColorRes, Runnable clickRunnable) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
        this.clickRunnable = clickRunnable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public Runnable getClickRunnable() {
        return clickRunnable;
    }
}
