/*
 * Response to saving an upload record, carrying a user upload file record id as a string inside
 * data, on top of BasicRsp.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

public class SaveFileUploadRecordRsp extends BasicRsp{

    private RspData data;

    @Override
    public String toString() {
        return "SaveFileUploadRecordRsp{" +
                "data=" + data +
                '}';
    }

    public RspData getData() {
        return data;
    }

    public void setData(RspData data) {
        this.data = data;
    }

    public static class RspData implements Serializable{
        /**
         * Public as well as exposed through accessors, so it can be read or changed directly.
         * CheckIdcFileRsp's data carries a field of the same name.
         */
        public String userUploadFileRecordId;

        public String getUserUploadFileRecordId() {
            return userUploadFileRecordId;
        }

        public void setUserUploadFileRecordId(String userUploadFileRecordId) {
            this.userUploadFileRecordId = userUploadFileRecordId;
        }

        @Override
        public String toString() {
            return "RspData{" +
                    "userUploadFileRecordId='" + userUploadFileRecordId + '\'' +
                    '}';
        }
    }
}
