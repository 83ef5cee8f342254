package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Settlement result: prices in cents, items priced, promotions applied.
 */
public class PriceResBean implements Serializable {
    private PriceBean price;
    private List<ItemsBean> items;
    private List<Promotions> promotions;

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions;
    }

    public static class PriceBean implements Serializable {
        private long totalPrice;
        private long discountPrice;
        private long payPrice;

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public long getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(long payPrice) {
            this.payPrice = payPrice;
        }
    }

    public static class ItemsBean implements Serializable {
        private long skuId;
        private String skuName;
        private int count;
        private long payPrice;
        private List<PropertiesBean> properties;
        private List<PhoneListBean> userPhoneList;

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(long payPrice) {
            this.payPrice = payPrice;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        public void setProperties(List<PropertiesBean> properties) {
            this.properties = properties;
        }

        public List<PhoneListBean> getUserPhoneList() {
            return userPhoneList;
        }

        public void setUserPhoneList(List<PhoneListBean> userPhoneList) {
            this.userPhoneList = userPhoneList;
        }
    }

    public static class PropertiesBean implements Serializable {
        private long propertyId;
        private String propertyName;
        private long valueId;
        private String valueName;

        public long getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(long propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public long getValueId() {
            return valueId;
        }

        public void setValueId(long valueId) {
            this.valueId = valueId;
        }

        public String getValueName() {
            return valueName;
        }

        public void setValueName(String valueName) {
            this.valueName = valueName;
        }
    }

    public static class PhoneListBean implements Serializable {
        private long id;
        private String phoneName;
        private long expireTime;
        private long payPrice;
        private String[] marks;
        private int isUpgrade;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public long getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(long payPrice) {
            this.payPrice = payPrice;
        }

        public String[] getMarks() {
            return marks;
        }

        public void setMarks(String[] marks) {
            this.marks = marks;
        }

        public int getIsUpgrade() {
            return isUpgrade;
        }

        public void setIsUpgrade(int isUpgrade) {
            this.isUpgrade = isUpgrade;
        }
    }

    public static class Promotions implements Serializable {
        private String name;
        private long discountPrice;
        private long totalPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public long getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(long totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
