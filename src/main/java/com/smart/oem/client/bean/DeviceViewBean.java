/*
 * Wraps one list row as the add button, an instance phone, a banner or the login entry, with
 * itemType saying which; each constructor sets the type that matches its argument and leaves the
 * other payload null.
 */
package com.smart.oem.client.bean;

public class DeviceViewBean {
    public static final int EMPTY_ADD_VIEW = 0;//默认 添加实例按钮
    public static final int INSTANCE_VIEW = 1;//实例
    public static final int ADVERTIES_VIEW = 2;//广告设备
    /**
     * No constructor sets this type, so a login row is built with the no-arg constructor and then
     * setItemType(LOGIN_VIEW).
     */
    public static final int LOGIN_VIEW = 4;//云机登录
    private int itemType;
    private InstancePhoneRes.InstancePhone instancePhone;
    private BannerBean bannerBean;

    public DeviceViewBean() {
        itemType = EMPTY_ADD_VIEW;
    }

    public DeviceViewBean(InstancePhoneRes.InstancePhone instancePhone) {
        this.itemType = INSTANCE_VIEW;
        this.instancePhone = instancePhone;
    }

    public DeviceViewBean(BannerBean bannerBean) {
        this.itemType = ADVERTIES_VIEW;
        this.bannerBean = bannerBean;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * The setters never change itemType, so using them can leave the type and the payload out of
     * step.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public InstancePhoneRes.InstancePhone getInstancePhone() {
        return instancePhone;
    }

    public void setInstancePhone(InstancePhoneRes.InstancePhone instancePhone) {
        this.instancePhone = instancePhone;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }
}
