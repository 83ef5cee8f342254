package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Phone groups. ListBean is one group (device/phone-group/simple-list); groupChoose, expend and
 * instancePhones are list state filled in by the app.
 */
public class GroupListBean implements Serializable {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int selectCount;

        public int getSelectCount() {
            return selectCount;
        }

        public void setSelectCount(int selectCount) {
            this.selectCount = selectCount;
        }

        private int id;
        private String groupName;
        private int phoneCnt;
        private long groupChoose;
        private long expend;
        private ArrayList<InstancePhoneRes.InstancePhone> instancePhones;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getPhoneCnt() {
            return phoneCnt;
        }

        public void setPhoneCnt(int phoneCnt) {
            this.phoneCnt = phoneCnt;
        }

        public long getGroupChoose() {
            return groupChoose;
        }

        public void setGroupChoose(long groupChoose) {
            this.groupChoose = groupChoose;
        }

        public long getExpend() {
            return expend;
        }

        public void setExpend(long expend) {
            this.expend = expend;
        }

        public ArrayList<InstancePhoneRes.InstancePhone> getInstancePhones() {
            return instancePhones;
        }

        public void setInstancePhones(ArrayList<InstancePhoneRes.InstancePhone> instancePhones) {
            this.instancePhones = instancePhones;
        }
    }
}
