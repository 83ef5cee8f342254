/*
 * Describes one grant record: the device's phoneNo, the grant code, duration, mode, method, status
 * and expiry, the mobiles of the granting and granted users, and audit fields. Parcelable is
 * implemented by hand. writeToParcel writes the 16 fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in the same order. That constructor
 * is the only one declared, so outside code cannot create an instance with new.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorCodeBean implements Parcelable {
    private long id;
    private String createTime;
    private String updateTime;
    private String creator;
    private String updater;
    private boolean deleted;
    private int tenantId;
    private String phoneNo;
    private String grantCode;
    private int duration;
    private String grantMode;
    /**
     * A long, while createTime and updateTime are kept as strings.
     */
    private long expireTime;
    private String status;
    private String grantMethod;
    private String grantUserMobile;
    private String beGrantUserMobile;

    /**
     * Reads must match writeToParcel one for one in order and type. A new field must be inserted
     * at the same position in both, or every later field is read from the wrong bytes.
     */
    protected AuthorCodeBean(Parcel in) {
        id = in.readLong();
        createTime = in.readString();
        updateTime = in.readString();
        creator = in.readString();
        updater = in.readString();
        // The boolean travels as a byte written as 1 or 0; any nonzero byte reads back as true.
        deleted = in.readByte() != 0;
        tenantId = in.readInt();
        phoneNo = in.readString();
        grantCode = in.readString();
        duration = in.readInt();
        grantMode = in.readString();
        expireTime = in.readLong();
        status = in.readString();
        grantMethod = in.readString();
        grantUserMobile = in.readString();
        beGrantUserMobile = in.readString();
    }

    /**
     * The write order here defines the parcel layout the constructor depends on; Parcel handles
     * null strings in both writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(creator);
        dest.writeString(updater);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeInt(tenantId);
        dest.writeString(phoneNo);
        dest.writeString(grantCode);
        dest.writeInt(duration);
        dest.writeString(grantMode);
        dest.writeLong(expireTime);
        dest.writeString(status);
        dest.writeString(grantMethod);
        dest.writeString(grantUserMobile);
        dest.writeString(beGrantUserMobile);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel;
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<AuthorCodeBean> CREATOR = new Creator<AuthorCodeBean>() {
        @Override
        public AuthorCodeBean createFromParcel(Parcel in) {
            return new AuthorCodeBean(in);
        }

        @Override
        public AuthorCodeBean[] newArray(int size) {
            return new AuthorCodeBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getGrantCode() {
        return grantCode;
    }

    public void setGrantCode(String grantCode) {
        this.grantCode = grantCode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getGrantMode() {
        return grantMode;
    }

    public void setGrantMode(String grantMode) {
        this.grantMode = grantMode;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGrantMethod() {
        return grantMethod;
    }

    public void setGrantMethod(String grantMethod) {
        this.grantMethod = grantMethod;
    }

    public String getGrantUserMobile() {
        return grantUserMobile;
    }

    public void setGrantUserMobile(String grantUserMobile) {
        this.grantUserMobile = grantUserMobile;
    }

    public String getBeGrantUserMobile() {
        return beGrantUserMobile;
    }

    public void setBeGrantUserMobile(String beGrantUserMobile) {
        this.beGrantUserMobile = beGrantUserMobile;
    }
}
