/*
 * Holds one package offer with its goods and the user's instances, and moves it between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, and the nested Goods type follows the same rule for its own fields. The outer bean
 * rebuilds its two lists through the CREATOR fields of Goods and InstancePhone. Apart from the
 * Parcel path, the class only stores values through getters and setters.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only constructor takes a Parcel, so outside the Parcel path an instance comes from CREATOR
 * or from same-package or subclass code.
 */
@Deprecated
public class GoodPackageBean implements Parcelable {
    /**
     * goodsSkuName : 套餐名称
     * goodsSkuDesc : 套餐描述
     * instanceModel : 套餐机型
     * defaultChoice : 默认选项
     * sortNum : 顺序
     */

    private long goodsSkuId;
    private String goodsSkuName;
    private String goodsSkuDesc;
    private String instanceModel;
    /**
     * Kept as a plain int, and nothing in this class checks which values are allowed.
     */
    private int defaultChoice;
    /**
     * A String here, while Goods.sortNum is an int; the two are never converted into each other in
     * this class.
     */
    private String sortNum;
    private List<Goods> goodsList;
    private List<InstancePhoneRes.InstancePhone> userInstanceList;


    /**
     * The reads must match writeToParcel field for field. If one read is moved or left out, every
     * later field takes the wrong bytes, for example sortNum would read the start of the goods
     * list.
     */
    protected GoodPackageBean(Parcel in) {
        goodsSkuId = in.readLong();
        goodsSkuName = in.readString();
        goodsSkuDesc = in.readString();
        instanceModel = in.readString();
        defaultChoice = in.readInt();
        sortNum = in.readString();
        // If writeTypedList was given a null list, it writes a length of -1, and
        // createTypedArrayList then returns null, so both lists can be null after unparceling.
        goodsList = in.createTypedArrayList(Goods.CREATOR);
        // Each element is rebuilt with InstancePhone.CREATOR, so a GradePhone in this list comes
        // back as a plain InstancePhone.
        userInstanceList = in.createTypedArrayList(InstancePhoneRes.InstancePhone.CREATOR);
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public String getGoodsSkuDesc() {
        return goodsSkuDesc;
    }

    public void setGoodsSkuDesc(String goodsSkuDesc) {
        this.goodsSkuDesc = goodsSkuDesc;
    }

    public String getInstanceModel() {
        return instanceModel;
    }

    public void setInstanceModel(String instanceModel) {
        this.instanceModel = instanceModel;
    }

    public int getDefaultChoice() {
        return defaultChoice;
    }

    public void setDefaultChoice(int defaultChoice) {
        this.defaultChoice = defaultChoice;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public List<InstancePhoneRes.InstancePhone> getUserInstanceList() {
        return userInstanceList;
    }

    public void setUserInstanceList(List<InstancePhoneRes.InstancePhone> userInstanceList) {
        this.userInstanceList = userInstanceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.goodsSkuId);
        dest.writeString(this.goodsSkuName);
        dest.writeString(this.goodsSkuDesc);
        dest.writeString(this.instanceModel);
        dest.writeInt(this.defaultChoice);
        dest.writeString(this.sortNum);
        dest.writeTypedList(this.goodsList);
        dest.writeTypedList(this.userInstanceList);
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the bean, so
     * the field must keep that name.
     */
    public static final Creator<GoodPackageBean> CREATOR = new Creator<GoodPackageBean>() {
        @Override
        public GoodPackageBean createFromParcel(Parcel in) {
            return new GoodPackageBean(in);
        }

        @Override
        public GoodPackageBean[] newArray(int size) {
            // Returns an empty array of the requested size, with every slot null.
            return new GoodPackageBean[size];
        }
    };

    /**
     * One product inside a package. It is flattened as a fixed sequence of a long, strings,
     * doubles and ints, and it holds nothing beyond primitives and strings.
     */
    public static class Goods implements Parcelable {
        /**
         * goodsId : 6
         * goodsNo : S20392
         * goodsName : AQ
         * price : 100.0
         * originalPrice : 150.0
         * showPrice : 180
         * onlineDuration : 24
         * sortNum : 1
         * goodsIcon : http://
         * goodsDesc : 商品描述
         * goodsSkuName : 套餐名称
         * goodsSkuDesc : 套餐描述
         */

        private long goodsId;
        private String goodsNo;
        private String goodsName;
        /**
         * price and originalPrice are doubles while showPrice is a String. No getter or setter
         * here converts between them, so each value must be set on its own.
         */
        private double price;
        private double originalPrice;
        private String showPrice;
        /**
         * Plain int, with no unit applied in this class.
         */
        private int onlineDuration;
        private int sortNum;
        private String goodsIcon;
        private String goodsDesc;
        private String goodsSkuName;
        private String goodsSkuDesc;


        /**
         * Reads in the same order that writeToParcel writes: id, two strings, two doubles,
         * showPrice, two ints, then four strings.
         */
        protected Goods(Parcel in) {
            goodsId = in.readLong();
            goodsNo = in.readString();
            goodsName = in.readString();
            price = in.readDouble();
            originalPrice = in.readDouble();
            showPrice = in.readString();
            onlineDuration = in.readInt();
            sortNum = in.readInt();
            goodsIcon = in.readString();
            goodsDesc = in.readString();
            goodsSkuName = in.readString();
            goodsSkuDesc = in.readString();
        }

        /**
         * The outer constructor passes this creator to createTypedArrayList to rebuild goodsList
         * element by element.
         */
        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel in) {
                return new Goods(in);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public int getOnlineDuration() {
            return onlineDuration;
        }

        public void setOnlineDuration(int onlineDuration) {
            this.onlineDuration = onlineDuration;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public String getGoodsIcon() {
            return goodsIcon;
        }

        public void setGoodsIcon(String goodsIcon) {
            this.goodsIcon = goodsIcon;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public String getGoodsSkuDesc() {
            return goodsSkuDesc;
        }

        public void setGoodsSkuDesc(String goodsSkuDesc) {
            this.goodsSkuDesc = goodsSkuDesc;
        }

        @Override
        public int describeContents() {
            // 0 reports no special objects such as file descriptors, which fits a type made only
            // of primitives and strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the wire format for Goods; the Parcel constructor above has to be
            // changed along with it.
            dest.writeLong(this.goodsId);
            dest.writeString(this.goodsNo);
            dest.writeString(this.goodsName);
            dest.writeDouble(this.price);
            dest.writeDouble(this.originalPrice);
            dest.writeString(this.showPrice);
            dest.writeInt(this.onlineDuration);
            dest.writeInt(this.sortNum);
            dest.writeString(this.goodsIcon);
            dest.writeString(this.goodsDesc);
            dest.writeString(this.goodsSkuName);
            dest.writeString(this.goodsSkuDesc);
        }
    }
}
