package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One identity change of a phone (mock-log-list) and the identity parameters it set
 * (get-mock-params). Parcelable: the history screen hands it to SetNewDeviceDetailDialog.
 */
public class SetNewDeviceDetailBean implements Parcelable {
    private long id;
    private long userPhoneId;
    private String phoneNo;
    private String phoneName;
    private int status;
    private int mockStatus;
    private long userSetTime;
    private long createTime;
    private String manufacturer;
    private String model;
    private String brand;
    private String imei;
    private String androidId;
    private String serialNo;
    private String wifiMac;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMockStatus() {
        return mockStatus;
    }

    public void setMockStatus(int mockStatus) {
        this.mockStatus = mockStatus;
    }

    public long getUserSetTime() {
        return userSetTime;
    }

    public void setUserSetTime(long userSetTime) {
        this.userSetTime = userSetTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public SetNewDeviceDetailBean() {
    }

    protected SetNewDeviceDetailBean(Parcel in) {
        id = in.readLong();
        userPhoneId = in.readLong();
        phoneNo = in.readString();
        phoneName = in.readString();
        status = in.readInt();
        mockStatus = in.readInt();
        userSetTime = in.readLong();
        createTime = in.readLong();
        manufacturer = in.readString();
        model = in.readString();
        brand = in.readString();
        imei = in.readString();
        androidId = in.readString();
        serialNo = in.readString();
        wifiMac = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userPhoneId);
        dest.writeString(phoneNo);
        dest.writeString(phoneName);
        dest.writeInt(status);
        dest.writeInt(mockStatus);
        dest.writeLong(userSetTime);
        dest.writeLong(createTime);
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(brand);
        dest.writeString(imei);
        dest.writeString(androidId);
        dest.writeString(serialNo);
        dest.writeString(wifiMac);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetNewDeviceDetailBean> CREATOR = new Creator<SetNewDeviceDetailBean>() {
        @Override
        public SetNewDeviceDetailBean createFromParcel(Parcel in) {
            return new SetNewDeviceDetailBean(in);
        }

        @Override
        public SetNewDeviceDetailBean[] newArray(int size) {
            return new SetNewDeviceDetailBean[size];
        }
    };
}
