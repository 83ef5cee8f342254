/*
 * Response to a screenshot request, matching the instanceNos sent in ScreenshotReq. data is an
 * array, null until set, whose entries each pair an instance number with a picture URL.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

public class ScreenshotRsp extends BasicRsp {

    private RspData[] data;

    public RspData[] getData() {
        return data;
    }

    public void setData(RspData[] data) {
        this.data = data;
    }

    /**
     * Unlike the other response payloads in these files, this RspData does not implement
     * Serializable.
     */
    public static class RspData{
        private String instanceNo;
        private String picUrl;

        public String getInstanceNo() {
            return instanceNo;
        }

        public void setInstanceNo(String instanceNo) {
            this.instanceNo = instanceNo;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

}
