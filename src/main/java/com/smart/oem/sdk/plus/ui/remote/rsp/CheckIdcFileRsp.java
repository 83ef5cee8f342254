/*
 * Response to the instance-scoped file check, carrying in data the URLs, paths and record ids the
 * server returns for the file. RspData pairs the download and preview-icon URLs with the file and
 * icon paths. It also holds two record ids kept as strings, one for storage and one for the user's
 * upload. Every field is a string that stays null when absent, and RspData is Serializable so the
 * result can be passed along as one object.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

public class CheckIdcFileRsp extends BasicRsp{
    /**
     * Null until set, so getData may return null and readers must check it before going further.
     */
    private RspData data;

    public RspData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CheckIdcFileRsp{" +
                "data=" + data +
                '}';
    }

    public void setData(RspData data) {
        this.data = data;
    }

    public static class RspData implements Serializable{

        /**
         * URL fields hold remote addresses, while filePath and fileIconPath hold paths; the class
         * keeps both pairs side by side.
         */
        private String downloadUrl;

        private String previewIconUrl;

        private String filePath;

        private String fileIconPath;

        /**
         * 文件存储记录id
         */
        private String fileStorageRecordId;

        /**
         * 用户上传文件
         */
        private String  userUploadFileRecordId;

        /**
         * Plain accessors with no checks, like the rest of the class, even though they are
         * declared first.
         */
        public String getUserUploadFileRecordId() {
            return userUploadFileRecordId;
        }

        public void setUserUploadFileRecordId(String userUploadFileRecordId) {
            this.userUploadFileRecordId = userUploadFileRecordId;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileIconPath() {
            return fileIconPath;
        }

        public void setFileIconPath(String fileIconPath) {
            this.fileIconPath = fileIconPath;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPreviewIconUrl() {
            return previewIconUrl;
        }

        public void setPreviewIconUrl(String previewIconUrl) {
            this.previewIconUrl = previewIconUrl;
        }

        public String getFileStorageRecordId() {
            return fileStorageRecordId;
        }

        public void setFileStorageRecordId(String fileStorageRecordId) {
            this.fileStorageRecordId = fileStorageRecordId;
        }

        /**
         * Lists all six fields with each string in single quotes; an unset field prints as null.
         */
        @Override
        public String toString() {
            return "RspData{" +
                    "downloadUrl='" + downloadUrl + '\'' +
                    ", previewIconUrl='" + previewIconUrl + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileIconPath='" + fileIconPath + '\'' +
                    ", fileStorageRecordId='" + fileStorageRecordId + '\'' +
                    ", userUploadFileRecordId='" + userUploadFileRecordId + '\'' +
                    '}';
        }
    }
}
