/*
 * Carries an activation code, a phone grade ID, an online duration and the list of user phones it
 * relates to. The outer class and its nested UserPhoneVo both implement Serializable, so the whole
 * object can be serialized, for example into an Intent extra, provided the list instance is
 * serializable too. The accessors store and return the list reference as is, so changes through
 * either side are shared.
 */
package com.smart.oem.client.bean;

import java.io.Serializable;
import java.util.List;

public class ActivationCodeAndPhoneBean implements Serializable {
    private String activationCode;
    private int phoneGradeId;
    private int onlineDuration;
    /**
     * May be null; toString prints it through the list's own toString, which in turn calls each
     * UserPhoneVo.toString.
     */
    private List<UserPhoneVo> userPhoneVOList;

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public int getPhoneGradeId() {
        return phoneGradeId;
    }

    public void setPhoneGradeId(int phoneGradeId) {
        this.phoneGradeId = phoneGradeId;
    }

    public int getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(int onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public List<UserPhoneVo> getUserPhoneVOList() {
        return userPhoneVOList;
    }

    public void setUserPhoneVOList(List<UserPhoneVo> userPhoneVOList) {
        this.userPhoneVOList = userPhoneVOList;
    }

    @Override
    public String toString() {
        return "ActivationCodeAndPhoneBean{" +
                "activationCode='" + activationCode + '\'' +
                ", phoneGradeId=" + phoneGradeId +
                ", onlineDuration=" + onlineDuration +
                ", userPhoneVOList=" + userPhoneVOList +
                '}';
    }

    /**
     * One phone entry: a long ID, a display name and a phone number. It must stay Serializable
     * because it is serialized as an element of the outer list.
     */
    public static class UserPhoneVo implements Serializable {
        private long userPhoneId;
        private String userPhoneName;
        private String phoneNo;

        public long getUserPhoneId() {
            return userPhoneId;
        }

        public void setUserPhoneId(long userPhoneId) {
            this.userPhoneId = userPhoneId;
        }

        public String getUserPhoneName() {
            return userPhoneName;
        }

        public void setUserPhoneName(String userPhoneName) {
            this.userPhoneName = userPhoneName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        @Override
        public String toString() {
            return "UserPhoneVo{" +
                    "userPhoneId=" + userPhoneId +
                    ", userPhoneName='" + userPhoneName + '\'' +
                    ", phoneNo='" + phoneNo + '\'' +
                    '}';
        }
    }
}
