/*
 * Pairs one Goods entry with the list of instances it applies to; it is a plain holder.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;

public class ReNewCodeBean {

    private GoodPackageBean.Goods goods;
    /**
     * Declared as ArrayList, not List, so callers must pass that concrete type.
     */
    private ArrayList<InstancePhoneRes.InstancePhone> instances;

    public GoodPackageBean.Goods getGoods() {
        return goods;
    }

    public void setGoods(GoodPackageBean.Goods goods) {
        this.goods = goods;
    }

    public ArrayList<InstancePhoneRes.InstancePhone> getInstances() {
        return instances;
    }

    public void setInstances(ArrayList<InstancePhoneRes.InstancePhone> instances) {
        this.instances = instances;
    }
}
