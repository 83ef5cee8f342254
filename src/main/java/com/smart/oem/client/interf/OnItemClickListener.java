/*
 * Callbacks a device list raises for actions on an item: most receive the item's position and its
 * InstancePhone, advertise receives a DeviceViewBean instead, and itemAdd takes no item.
 */
package com.smart.oem.client.interf;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;

public interface OnItemClickListener {

    void popupWindowClick(int position, InstancePhoneRes.InstancePhone data);

    void planeClick(int position, InstancePhoneRes.InstancePhone data);

    void advertise(int position, DeviceViewBean deviceViewBean);

    void modifyName(int position, InstancePhoneRes.InstancePhone data);

    void reNewDevice(int position, InstancePhoneRes.InstancePhone data);

    void refreshImg(int position, InstancePhoneRes.InstancePhone data);

    void itemAdd();
}
