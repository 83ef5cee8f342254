package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of transfer records.
 */
public class DeviceTransferHistoryBean implements Serializable {
    private int total;
    private List<DeviceTransferHistoryDetailBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DeviceTransferHistoryDetailBean> getList() {
        return list;
    }

    public void setList(List<DeviceTransferHistoryDetailBean> list) {
        this.list = list;
    }

    public static class DeviceTransferHistoryDetailBean implements Serializable {
        private String giveNo;
        private long createTime;
        private String recipientUser;
        private String oldUserNo;
        private List<DeviceTransferHistoryDetailItemBean> itemList;
        private boolean expend;

        public String getGiveNo() {
            return giveNo;
        }

        public void setGiveNo(String giveNo) {
            this.giveNo = giveNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getRecipientUser() {
            return recipientUser;
        }

        public void setRecipientUser(String recipientUser) {
            this.recipientUser = recipientUser;
        }

        public String getOldUserNo() {
            return oldUserNo;
        }

        public void setOldUserNo(String oldUserNo) {
            this.oldUserNo = oldUserNo;
        }

        public List<DeviceTransferHistoryDetailItemBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<DeviceTransferHistoryDetailItemBean> itemList) {
            this.itemList = itemList;
        }

        public boolean isExpend() {
            return expend;
        }

        public void setExpend(boolean expend) {
            this.expend = expend;
        }

        public static class DeviceTransferHistoryDetailItemBean implements Serializable {
            private String osType;
            private String os;

            public String getOsType() {
                return osType;
            }

            public void setOsType(String osType) {
                this.osType = osType;
            }

            public String getOs() {
                return os;
            }

            public void setOs(String os) {
                this.os = os;
            }

            private long userPhoneId;
            private String phoneName;
            private String phoneNo;
            private int status;

            public long getUserPhoneId() {
                return userPhoneId;
            }

            public void setUserPhoneId(long userPhoneId) {
                this.userPhoneId = userPhoneId;
            }

            public String getPhoneName() {
                return phoneName;
            }

            public void setPhoneName(String phoneName) {
                this.phoneName = phoneName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
