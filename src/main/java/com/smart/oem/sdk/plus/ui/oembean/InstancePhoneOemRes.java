/*
 * Models one page of instance phones: paging numbers plus a list of InstancePhone entries. Each
 * InstancePhone carries a phone's identifiers, product, grade, expiry and state. It can be passed
 * between Android components through Parcelable and duplicated with clone. The Parcel constructor
 * and writeToParcel must keep the same field order, because a Parcel is read back strictly in
 * sequence. marks, check and phoneStatusOemBean are never written to the Parcel, so a copy rebuilt
 * from one holds their defaults: null, false and null.
 */
package com.smart.oem.sdk.plus.ui.oembean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstancePhoneOemRes {

    /**
     * Page number, page size and total as received; nothing here checks them against the size of
     * list.
     */
    private int pageNo;
    private int pageSize;
    private int total;
    /**
     * Stays null when no list was set; getList returns this same reference.
     */
    private List<InstancePhone> list;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InstancePhone> getList() {
        return list;
    }

    public void setList(List<InstancePhone> list) {
        this.list = list;
    }

    /**
     * Cloneable gives a shallow copy and Parcelable gives a serialized copy, and the two carry
     * different sets of fields.
     */
    public static class InstancePhone implements Cloneable, Parcelable {
        private long productSkuId;
        //实例状态信息
        private int status;
        private long phoneId ;
        private String phoneNo;
        private String instanceNo;
        private String phoneName;
        private long expireTime;
        private int groupId;
        private long phoneGradeId;
        private String phoneGradeBadge;
        private int ownership;
        private int mode;
        /**
         * Array reference: clone shares it with the copy, and the Parcel path leaves it out.
         */
        private String[] marks;

        private long productSpuId;
        private long userPhoneId;
        /**
         * Selection flag held only in memory: clone copies its current value, and a parceled copy
         * always comes back false.
         */
        private boolean check;

        /**
         * Neither parceled nor deep-copied, so a clone points to the same status object.
         */
        private PhoneStatusOemBean phoneStatusOemBean;

        public InstancePhone() {
        }

        /**
         * Reads in exactly the order writeToParcel writes, productSpuId then status then phoneId
         * and so on. If one side is reordered without the other, every later value shifts, for
         * example an int would be read from bytes that were written as a long.
         */
        protected InstancePhone(Parcel in) {
            productSpuId = in.readLong();
            status = in.readInt();
            phoneId = in.readLong();
            phoneNo = in.readString();
            instanceNo = in.readString();
            phoneName = in.readString();
            productSkuId = in.readLong();
            expireTime = in.readLong();
            groupId = in.readInt();
            phoneGradeId = in.readLong();
            phoneGradeBadge = in.readString();
            ownership = in.readInt();
            mode = in.readInt();
            userPhoneId = in.readLong();
        }

        /**
         * Writes 14 values: six longs, four ints and four strings. This sequence must mirror the
         * Parcel constructor one for one.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(productSpuId);
            dest.writeInt(status);
            dest.writeLong(phoneId);
            dest.writeString(phoneNo);
            dest.writeString(instanceNo);
            dest.writeString(phoneName);
            dest.writeLong(productSkuId);
            dest.writeLong(expireTime);
            dest.writeInt(groupId);
            dest.writeLong(phoneGradeId);
            dest.writeString(phoneGradeBadge);
            dest.writeInt(ownership);
            dest.writeInt(mode);
            dest.writeLong(userPhoneId);
        }

        /**
         * 0 means the Parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR by name to rebuild single objects and arrays from a
         * Parcel.
         */
        public static final Creator<InstancePhone> CREATOR = new Creator<InstancePhone>() {
            @Override
            public InstancePhone createFromParcel(Parcel in) {
                return new InstancePhone(in);
            }

            @Override
            public InstancePhone[] newArray(int size) {
                return new InstancePhone[size];
            }
        };

        public long getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(long productSkuId) {
            this.productSkuId = productSkuId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getPhoneId() {
            return phoneId;
        }

        public void setPhoneId(long phoneId) {
            this.phoneId = phoneId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getInstanceNo() {
            return instanceNo;
        }

        public void setInstanceNo(String instanceNo) {
            this.instanceNo = instanceNo;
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

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public long getPhoneGradeId() {
            return phoneGradeId;
        }

        public void setPhoneGradeId(long phoneGradeId) {
            this.phoneGradeId = phoneGradeId;
        }

        public String getPhoneGradeBadge() {
            return phoneGradeBadge;
        }

        public void setPhoneGradeBadge(String phoneGradeBadge) {
            this.phoneGradeBadge = phoneGradeBadge;
        }

        public int getOwnership() {
            return ownership;
        }

        public void setOwnership(int ownership) {
            this.ownership = ownership;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String[] getMarks() {
            return marks;
        }

        public void setMarks(String[] marks) {
            this.marks = marks;
        }

        public long getProductSpuId() {
            return productSpuId;
        }

        public void setProductSpuId(long productSpuId) {
            this.productSpuId = productSpuId;
        }

        public long getUserPhoneId() {
            return userPhoneId;
        }

        public void setUserPhoneId(long userPhoneId) {
            this.userPhoneId = userPhoneId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public PhoneStatusOemBean getPhoneStatusOemBean() {
            return phoneStatusOemBean;
        }

        public void setPhoneStatusOemBean(PhoneStatusOemBean phoneStatusOemBean) {
            this.phoneStatusOemBean = phoneStatusOemBean;
        }

        /**
         * Object.clone copies every field by value, so ints, longs and string references match the
         * original, while marks and phoneStatusOemBean stay shared between the two. Changing an
         * element of marks on one object shows in the other.
         */
        @Override
        public InstancePhone clone() {
            InstancePhone o = null;
            try {
                o = (InstancePhone) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot occur because the class implements Cloneable. The AssertionError turns
                // that case into an unchecked failure, so clone does not have to declare the
                // exception.
                throw new AssertionError();
            }
            return o;
        }
    }
}
