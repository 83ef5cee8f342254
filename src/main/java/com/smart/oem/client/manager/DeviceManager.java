/*
 * Keeps one shared, in-memory store of the user's cloud phone instances, keyed by user phone id,
 * with screenshots and status beans held in separate maps under their own keys. Callers fill the
 * store through the put methods and read it back as lists filtered by group, as SDK beans or view
 * beans, or by single lookups. Lookups by phone number or phone id scan every entry in insertion
 * order, while lookups by user phone id are direct. Clearing the device map leaves the bitmap and
 * status maps untouched, so each must be cleared on its own.
 */
package com.smart.oem.client.manager;

import android.graphics.Bitmap;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceManager {

    /**
     * Keyed by getUserPhoneId; the LinkedHashMap keeps first-insertion order, so every list built
     * here follows the order phones were first put, and re-putting an existing id replaces the
     * value without moving it.
     */
    public LinkedHashMap<Long, InstancePhone> phoneAllMap;
    public HashMap<Long, Bitmap> bitMapDataMap;
    public HashMap<Long, PhoneStatusBean> phoneStateAllMap;
    /**
     * Set only through setUserAllPhone and never derived from phoneAllMap, so it can differ from
     * getDeviceCount.
     */
    public int userAllPhone = 0;

    /**
     * The holder class is initialised on the first call, so the single instance is created lazily
     * and exactly once by the JVM's class initialisation.
     */
    public static DeviceManager getInstance() {
        return SingleFactory.instance;
    }

    private static class SingleFactory {
        private static DeviceManager instance = new DeviceManager();
    }

    private DeviceManager() {
        phoneAllMap = new LinkedHashMap<>();
        bitMapDataMap = new HashMap<>();
        phoneStateAllMap = new HashMap<>();
    }

    /**
     * Passes -1, and any negative group id means no filtering, so this returns every phone.
     */
    public ArrayList<InstancePhone> getListByGroup() {
        return getListByGroup(-1);
    }

    /**
     * Copies each phone's fields into a new InstanceBean in map order; an empty map yields an
     * empty list, never null.
     */
    public ArrayList<InstanceBean> getSdkListData() {
        ArrayList<InstanceBean> list = new ArrayList<>();
        if (phoneAllMap.size() > 0) {
            for (Map.Entry<Long, InstancePhone> entry : phoneAllMap.entrySet()) {
                InstancePhone phoneBean = entry.getValue();
                list.add(new InstanceBean(phoneBean.getInstanceNo(), phoneBean.getPhoneName(), phoneBean.getPhoneNo(), phoneBean.getUserPhoneId(),
                        phoneBean.getScreenShotUrl(), phoneBean.getPhoneGradeBadge()));
            }
        }
        return list;
    }

    /**
     * A negative groupId returns all phones; otherwise only exact matches, e.g. groupId 3 returns
     * just the phones whose getGroupId() is 3.
     */
    public ArrayList<InstancePhone> getListByGroup(int groupId) {
        ArrayList<InstancePhone> list = new ArrayList<>();

        for (Map.Entry<Long, InstancePhone> entry : phoneAllMap.entrySet()) {
            InstancePhone value = entry.getValue();
            if (groupId < 0) {
                list.add(value);
            } else {
                int groupId1 = value.getGroupId();
                if (groupId1 == groupId) {
                    list.add(value);
                }
            }
        }
        return list;
    }

    public ArrayList<DeviceViewBean> getListByGroupViewBean(int groupId) {
        ArrayList<DeviceViewBean> list = new ArrayList<>();

        for (Map.Entry<Long, InstancePhone> entry : phoneAllMap.entrySet()) {
            InstancePhone value = entry.getValue();
            if (groupId < 0) {
                list.add(new DeviceViewBean(value));
            } else {
                int groupId1 = value.getGroupId();
                if (groupId1 == groupId) {
                    list.add(new DeviceViewBean(value));
                }
            }
        }
        return list;
    }

    /**
     * A phone with an already stored user phone id replaces the old entry; a null argument is
     * ignored.
     */
    public void putDeviceInstanceBy(InstancePhone instancePhone) {
        if (phoneAllMap != null && instancePhone != null) {
            phoneAllMap.put(instancePhone.getUserPhoneId(), instancePhone);
        }
    }

    /**
     * Stores exactly as putDeviceInstanceBy does, replacing any entry with the same user phone id.
     */
    public void pudateDeviceInstanceBy(InstancePhone instancePhone) {
        if (phoneAllMap != null && instancePhone != null) {
            phoneAllMap.put(instancePhone.getUserPhoneId(), instancePhone);
        }
    }

    public InstancePhone getDeviceInstanceByUserPhoneId(long userPhoneId) {
        if (phoneAllMap != null) {
            return phoneAllMap.get(userPhoneId);
        }
        return null;
    }

    /**
     * Returns the first phone, in insertion order, whose phone number equals the argument; blank
     * or undefined input returns null without scanning.
     */
    public InstancePhone getDeviceInstanceBy(String phoneNo) {
        if (StrKit.isBlankOrUndefined(phoneNo)) {
            return null;
        }
        if (phoneAllMap != null) {
            for (long i : phoneAllMap.keySet()) {
                InstancePhone instancePhone = phoneAllMap.get(i);
                if (instancePhone != null && phoneNo.equals(instancePhone.getPhoneNo())) {
                    return instancePhone;
                }
            }
        }
        return null;
    }

    /**
     * Keyed by the status bean's user phone id, so a newer status for the same phone overwrites
     * the older one.
     */
    public void putDeviceState(PhoneStatusBean phoneStatusBean) {
        if (phoneStateAllMap != null && phoneStatusBean != null) {
            phoneStateAllMap.put(phoneStatusBean.getUserPhoneId(), phoneStatusBean);
        }
    }

    public PhoneStatusBean getDeviceState(Long key) {
        if (phoneStateAllMap != null) {
            return phoneStateAllMap.get(key);
        }
        return null;
    }

    /**
     * Counts only the phones loaded into this store, unlike userAllDeviceCount.
     */
    public int getDeviceCount() {
        return phoneAllMap.size();
    }

    public InstancePhone getDeviceInstanceByPhoneId(long phoneId) {
        // Zero is treated as no id and returns null before scanning.
        if (phoneId == 0) {
            return null;
        }
        if (phoneAllMap != null) {
            for (long i : phoneAllMap.keySet()) {
                InstancePhone instancePhone = phoneAllMap.get(i);
                if (instancePhone != null && phoneId == instancePhone.getPhoneId()) {
                    return instancePhone;
                }
            }
        }
        return null;
    }

    public int userAllDeviceCount() {
        return userAllPhone;
    }

    public void setUserAllPhone(int userAllPhone) {
        this.userAllPhone = userAllPhone;
    }

    /**
     * Empties only the phone map; states and bitmaps stay until cleared separately.
     */
    public void clearDeviceData() {
        phoneAllMap.clear();
    }

    public void setBitMapData(long key, Bitmap data) {
        bitMapDataMap.put(key, data);
    }

    /**
     * Returns the bitmap stored under the same key by setBitMapData, or null if none was stored.
     */
    public Bitmap getBitMapByPhoneNo(long key) {
        return bitMapDataMap.get(key);
    }

    public void clearBitMapData() {
        bitMapDataMap.clear();
    }

}
