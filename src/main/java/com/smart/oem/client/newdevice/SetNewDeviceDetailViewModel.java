package com.smart.oem.client.newdevice;

import androidx.databinding.ObservableField;

import com.smart.oem.client.bean.SetNewDeviceDetailBean;

/**
 * What dialog_set_new_device_detail shows of one identity change.
 */
public class SetNewDeviceDetailViewModel {
    public final ObservableField<String> phoneNum = new ObservableField<>("");
    public final ObservableField<String> brand = new ObservableField<>("");
    public final ObservableField<String> model = new ObservableField<>("");
    public final ObservableField<String> imei = new ObservableField<>("");
    public final ObservableField<String> androidId = new ObservableField<>("");
    public final ObservableField<String> serialNo = new ObservableField<>("");
    public final ObservableField<String> wifiMac = new ObservableField<>("");

    public void setDetail(SetNewDeviceDetailBean bean) {
        if (bean == null) {
            return;
        }
        phoneNum.set(text(bean.getPhoneNo()));
        brand.set(text(bean.getBrand() != null ? bean.getBrand() : bean.getManufacturer()));
        model.set(text(bean.getModel()));
        imei.set(text(bean.getImei()));
        androidId.set(text(bean.getAndroidId()));
        serialNo.set(text(bean.getSerialNo()));
        wifiMac.set(text(bean.getWifiMac()));
    }

    private static String text(String value) {
        return value == null || value.isEmpty() ? "--" : value;
    }
}
