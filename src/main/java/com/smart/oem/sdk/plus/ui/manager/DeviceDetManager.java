/*
 * Process-wide in-memory cache of ResolutionBean entries keyed by user phone id. addData loads a
 * batch, updateData replaces a single entry, and getResolutionType reads an entry back, returning
 * null for ids never stored.
 */
package com.smart.oem.sdk.plus.ui.manager;

import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceDetManager {

    private HashMap<Long, ResolutionBean> resolutionMapData = new HashMap<>();

    private DeviceDetManager() {
    }

    public static DeviceDetManager getInstance() {
        return DeviceDetManager.SingleFactory.instance;
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates the instance exactly once.
     */
    private static class SingleFactory {
        private static DeviceDetManager instance = new DeviceDetManager();
    }

    public void addData(ArrayList<ResolutionBean> itemData) {
        if (itemData == null || itemData.size() == 0) {
            return;
        }
        for (ResolutionBean item : itemData) {
            // Keyed by the bean's own id, so a later bean with the same id overwrites an earlier
            // one.
            resolutionMapData.put(item.getUserPhoneId(), item);
        }
    }

    /**
     * Keyed by the argument rather than the bean's getUserPhoneId; an id of 0 or a null bean
     * leaves the map unchanged.
     */
    public void updateData(long userPhoneId, ResolutionBean resolutionType) {
        if (userPhoneId == 0) {
            return;
        }
        if (resolutionType == null) {
            return;
        }
        resolutionMapData.put(userPhoneId, resolutionType);
    }

    public ResolutionBean getResolutionType(long userPhoneId) {
        return resolutionMapData.get(userPhoneId);
    }
}
