/*
 * Response whose data says whether an app package is allowed on a given instance, in addition to
 * the common BasicRsp fields. RspData implements Serializable, so it can go through Java
 * serialization as one object.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

public class AppCheckListRsp extends BasicRsp{

    /**
     * Null until set, so getData can return null.
     */
    private RspData data;

    public RspData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "FileCheckRsp{" +
                "data=" + data +
                '}';
    }

    public void setData(RspData data) {
        this.data = data;
    }

    public static class RspData implements Serializable{
        private String appPackage;

        private String instanceNo;

        /**
         * Explicit false default: a payload that omits allow reads as not allowed.
         */
        private boolean allow = false;

        public String getAppPackage() {
            return appPackage;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public String getInstanceNo() {
            return instanceNo;
        }

        public void setInstanceNo(String instanceNo) {
            this.instanceNo = instanceNo;
        }

        public boolean isAllow() {
            return allow;
        }

        public void setAllow(boolean allow) {
            this.allow = allow;
        }

        @Override
        public String toString() {
            return "RspData{" +
                    "appPackage='" + appPackage + '\'' +
                    ", instanceNo='" + instanceNo + '\'' +
                    ", allow=" + allow +
                    '}';
        }
    }
}
