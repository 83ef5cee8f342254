/*
 * Holds the user's phone groups and two kinds of per-group membership. setGroupList stores the
 * group beans, indexes them by id and then attaches the phones currently held by DeviceManager to
 * each matching group's own instance list, so DeviceManager should be filled before groups are
 * set. A separate map, filled one phone at a time through addGroupDevice, keeps de-duplicated
 * per-group device lists that the clear, lookup and choose-reset methods work on. That map stays
 * null until the first add, and its getters return null until then.
 */
package com.smart.oem.client.manager;

import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.bean.GroupListBean.ListBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GroupManager {
    /**
     * Null until setGroupList is called; getGroupList returns a fresh empty list in that case.
     */
    private ArrayList<ListBean> groupList;

    /**
     * Created lazily by addGroupDevice; all of its lists are ArrayLists, which getGroupDevice
     * relies on when casting.
     */
    private HashMap<Integer, List<InstancePhone>> groupDeviceListMap;
    private HashMap<Integer, ListBean> groupMap;

    public static GroupManager getInstance() {
        return GroupManager.SingleFactory.instance;
    }

    private static class SingleFactory {
        private static GroupManager instance = new GroupManager();
    }

    private GroupManager() {
    }

    /**
     * The list must be non-null since it is iterated; the id index is rebuilt from scratch on
     * every call.
     */
    public void setGroupList(ArrayList<ListBean> list) {
        groupList = list;
        groupMap = new HashMap<>();
        for (ListBean groupBean : groupList) {
            groupMap.put(groupBean.getId(), groupBean);
        }
        setInstanceToGroup();

    }

    /**
     * Needs groupMap from setGroupList when any phones exist; it appends without clearing, so each
     * call adds the phones to the group lists again.
     */
    public void setInstanceToGroup() {
        ArrayList<InstancePhone> listByGroup = DeviceManager.getInstance().getListByGroup();
        if (listByGroup.size() > 0) {
            for (InstancePhone instancePhone : listByGroup) {
                int groupId = instancePhone.getGroupId();
                // Phones with a negative group id or an id absent from groupMap are skipped.
                if (groupId < 0) {
                    continue;
                }
                ListBean listBean = groupMap.get(groupId);
                if (listBean == null) {
                    continue;
                }
                ArrayList<InstancePhone> arrayList = listBean.getInstancePhones();
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    listBean.setInstancePhones(arrayList);
                }
                LogUtils.e("TAG", "setInstanceToGroup: id :" + listBean.getId() + ";groupName:" + listBean.getGroupName() + "add:" + instancePhone.getPhoneName());
                arrayList.add(instancePhone);
            }
        }
    }

    public ArrayList<ListBean> getGroupList() {
        if (groupList != null) {
            return groupList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Phones are grouped by getGroupId and de-duplicated by user phone id, e.g. adding phone 7
     * twice to group 2 leaves one entry.
     */
    public void addGroupDevice(InstancePhone instancePhone) {
        if (groupDeviceListMap == null) {
            groupDeviceListMap = new HashMap<>();
        }
        List<InstancePhone> devices = groupDeviceListMap.get(instancePhone.getGroupId());
        if (devices == null) {
            devices = new ArrayList<>();
            groupDeviceListMap.put(instancePhone.getGroupId(), devices);
        }

        for (InstancePhone temp : devices) {
            if (temp.getUserPhoneId() == instancePhone.getUserPhoneId()) {
                return;
            }
        }
        devices.add(instancePhone);
    }

    public void clearGroupDevice(int groupId) {
        if (groupDeviceListMap == null) {
            return;
        }

        // A negative group id clears every group's list; otherwise only that group's list is
        // dropped.
        if (groupId < 0) {
            groupDeviceListMap.clear();
        } else {
            groupDeviceListMap.remove(groupId);
        }
    }

    public ArrayList<InstancePhone> getGroupDevice(int groupId) {
        if (groupDeviceListMap == null) {
            return null;
        }
        // Returns the stored list itself, so changes by the caller alter this manager's data; null
        // if the group has no list.
        return (ArrayList<InstancePhone>) groupDeviceListMap.get(groupId);
    }

    public ArrayList<InstancePhone> getGroupAllDevice() {
        if (groupDeviceListMap == null) {
            return null;
        }
        ArrayList<InstancePhone> list = new ArrayList<>();
        // Keys come in HashMap order, so the combined list is not ordered by group id.
        for (int key : groupDeviceListMap.keySet()) {

            list.addAll(groupDeviceListMap.get(key));
        }
        return list;
    }

    /**
     * Removes only the first entry in that group whose user phone id matches, and returns true
     * only if one was removed.
     */
    public boolean clearDeviceByGroupId(int groupId, InstancePhone instancePhone) {
        if (groupDeviceListMap == null || instancePhone == null) {
            return false;
        }
        List<InstancePhone> list = groupDeviceListMap.get(groupId);
        if (list == null) {
            return false;
        }

        Iterator<InstancePhone> iterSon = list.iterator();
        while (iterSon.hasNext()) {
            InstancePhone dataBean = iterSon.next();
            if (dataBean.getUserPhoneId() == instancePhone.getUserPhoneId()) {
                iterSon.remove();
                return true;
            }
        }
        return false;
    }

    public InstancePhone getDeviceByUserPhoneId(long userPhoneId) {
        ArrayList<InstancePhone> list = getGroupAllDevice();
        if (list == null) return null;
        for (InstancePhone instancePhone : list) {
            if (instancePhone.getUserPhoneId() == userPhoneId) {
                return instancePhone;
            }
        }
        return null;
    }

    /**
     * Resets the choose flag on every device in the per-group device map and on every group bean.
     */
    public void clearChooseStatus() {
        ArrayList<InstancePhone> list = getGroupAllDevice();
        if (list != null) {
            for (InstancePhone instancePhone : list) {
                instancePhone.setChoose(0L);
            }
        }
        ArrayList<ListBean> groups = getGroupList();
        for (ListBean listBean : groups) {
            listBean.setGroupChoose(0L);
        }
    }
}
