/*
 * Holds one page of cloud phone instances plus the InstancePhone record that each list row uses.
 * InstancePhone carries server fields and client-only state such as the screenshot bitmap, its
 * URL, a selection marker and an attached view object. It can be copied shallowly with clone() and
 * moved as a Parcel. writeToParcel and the Parcel constructor share one fixed field order.
 * GoodPackageBean and GradePhone build on this record.
 */
package com.smart.oem.client.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Paging envelope: pageNo, pageSize and total describe where list sits in the full result, and
 * nothing here checks that they agree with list.size().
 */
public class InstancePhoneRes {
    private int pageNo;
    private int pageSize;
    private int total;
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
     * Server fields plus client-side screenshot and UI state for one instance. Only some of these
     * fields pass through a Parcel; see writeToParcel.
     */
    public static class InstancePhone implements Cloneable, Parcelable {

        private long productSpuId;
        private long productSkuId;
        private int status;
        private long phoneId;
        private String phoneNo;
        private String instanceNo;
        private String phoneName;
        /**
         * A long timestamp, while createTime and modifyTime are strings; the two forms are never
         * converted here.
         */
        private long expireTime;
        private String createTime;
        private int groupId;
        private long phoneGradeId;
        private String phoneGradeBadge;
        private int ownership;
        private int mode;
        private String[] marks;
        private String modifier;
        private String modifyTime;
        private long getTimeMillis;//获取当前时间戳

        private Bitmap resource;//实例截图
        private long screenShotgettTs;//实例截图服务器返回时间戳
        private String screenShotUrl;//实例截图链接
        private String urlTime;//实例截图链接过期时间

        /**
         * Starts at 0 and is carried through Parcel, unlike the two fields below.
         */
        private long choose = 0;//控制对比多页面选择
        private boolean resourceErr = false;//记录是否加载截图出错
        /**
         * marks, resourceErr, object and morenObject are never written to a Parcel, so a copy
         * rebuilt from one has null or false in them.
         */
        private Object object;//保存View使用

        //判断是不是推荐机型
        private Object morenObject;

        private long userPhoneId;

        /**
         * The public no-arg constructor leaves every field at its default; GradePhone's implicit
         * constructor calls it.
         */
        public InstancePhone() {

        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public long getGetTimeMillis() {
            return getTimeMillis;
        }

        public void setGetTimeMillis(long getTimeMillis) {
            this.getTimeMillis = getTimeMillis;
        }

        public long getScreenShotgettTs() {
            return screenShotgettTs;
        }

        public void setScreenShotgettTs(long screenShotgettTs) {
            this.screenShotgettTs = screenShotgettTs;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public void setScreenShotUrl(String screenShotUrl) {
            this.screenShotUrl = screenShotUrl;
        }

        public String getUrlTime() {
            return urlTime;
        }

        public void setUrlTime(String urlTime) {
            this.urlTime = urlTime;
        }

        public long getProductSpuId() {
            return productSpuId;
        }

        public void setProductSpuId(long productSpuId) {
            this.productSpuId = productSpuId;
        }

        public Bitmap getResource() {
            return resource;
        }

        public void setResource(Bitmap resource) {
            this.resource = resource;
        }

        public boolean isResourceErr() {
            return resourceErr;
        }

        public void setResourceErr(boolean resourceErr) {
            this.resourceErr = resourceErr;
        }

        public long getChoose() {
            return choose;
        }

        public void setChoose(long choose) {
            this.choose = choose;
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public Object getMorenObject() {
            return morenObject;
        }

        public void setMorenObject(Object morenObject) {
            this.morenObject = morenObject;
        }

        public long getUserPhoneId() {
            return userPhoneId;
        }

        public void setUserPhoneId(long userPhoneId) {
            this.userPhoneId = userPhoneId;
        }

        /**
         * Object.clone makes a shallow copy. The clone shares the marks array, the resource Bitmap
         * and the object and morenObject references with the original, and a GradePhone clone also
         * shares its properties list.
         */
        @Override
        public InstancePhone clone() {
            try {
                return (InstancePhone) super.clone();
            } catch (CloneNotSupportedException e) {
                // The class implements Cloneable, so super.clone() cannot throw here, and the
                // exception branch only satisfies the compiler.
                throw new AssertionError();
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.productSpuId);
            dest.writeInt(this.status);
            dest.writeLong(this.phoneId);
            dest.writeString(this.phoneNo);
            dest.writeString(this.instanceNo);
            dest.writeString(this.phoneName);
            dest.writeLong(this.productSkuId);
            dest.writeLong(this.expireTime);
            dest.writeInt(this.groupId);
            dest.writeLong(this.phoneGradeId);
            dest.writeString(this.phoneGradeBadge);
            dest.writeInt(this.ownership);
            dest.writeInt(this.mode);
            dest.writeString(this.createTime);
            dest.writeString(this.modifier);
            dest.writeString(this.modifyTime);
            dest.writeLong(this.getTimeMillis);
            dest.writeLong(this.screenShotgettTs);
            dest.writeString(this.screenShotUrl);
            dest.writeString(this.urlTime);
            dest.writeLong(this.choose);
            // writeParcelable writes the class name and then the bitmap, or a null marker, so a
            // null screenshot is allowed and reads back as null.
            dest.writeParcelable(this.resource, flags);
            dest.writeLong(this.userPhoneId);
        }

        /**
         * Mirrors writeToParcel step for step. For example, the sixth read is a long,
         * productSkuId, because the writer puts it right after phoneName.
         */
        protected InstancePhone(Parcel in) {
            this.productSpuId = in.readLong();
            this.status = in.readInt();
            this.phoneId = in.readLong();
            this.phoneNo = in.readString();
            this.instanceNo = in.readString();
            this.phoneName = in.readString();
            this.productSkuId = in.readLong();
            this.expireTime = in.readLong();
            this.groupId = in.readInt();
            this.phoneGradeId = in.readLong();
            this.phoneGradeBadge = in.readString();
            this.ownership = in.readInt();
            this.mode = in.readInt();
            this.createTime = in.readString();
            this.modifier = in.readString();
            this.modifyTime = in.readString();
            this.getTimeMillis = in.readLong();
            this.screenShotgettTs = in.readLong();
            this.screenShotUrl = in.readString();
            this.urlTime = in.readString();
            this.choose = in.readLong();
            // Bitmap's class loader is used to resolve the class name stored by writeParcelable.
            this.resource = in.readParcelable(Bitmap.class.getClassLoader());
            this.userPhoneId = in.readLong();
        }

        /**
         * Also used by GoodPackageBean to rebuild its userInstanceList. It always creates an
         * InstancePhone, even when a subclass was written.
         */
        public static final Creator<InstancePhone> CREATOR = new Creator<InstancePhone>() {
            @Override
            public InstancePhone createFromParcel(Parcel source) {
                return new InstancePhone(source);
            }

            @Override
            public InstancePhone[] newArray(int size) {
                return new InstancePhone[size];
            }
        };
    }
}
