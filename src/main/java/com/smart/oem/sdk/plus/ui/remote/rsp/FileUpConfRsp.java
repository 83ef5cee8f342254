/*
 * Upload configuration from the server, nested as data, then uploadConfig, then one url and token
 * pair for each upload step. RspData gives the platform, the multipart part size, the target file
 * and icon paths, and the upload type. Its UploadConfig groups four step configs: icon, single,
 * part and finish. The four step classes share the same url-and-token shape. Every nested class is
 * Serializable, because serializing the tree needs each type it references to be Serializable as
 * well.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

public class FileUpConfRsp extends BasicRsp{
    /**
     * Null until set, so getData can return null.
     */
    private RspData data;

    public RspData getData() {
        return data;
    }

    public void setData(RspData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FileUpConfRsp{" +
                "data=" + data +
                '}';
    }

    public static class RspData implements Serializable{

        private String platForm;
        /**
         * Boxed Integer, so a missing part size stays null instead of 0 and must be checked before
         * any arithmetic with it.
         */
        private Integer multipartPartSize;
        private String filePath;
        private String fileIconPath;

        /**
         * Upload type kept as a string code, the same form FileUpIdcConfReq uses for its
         * fileUploadType.
         */
        private String fileUploadType;

        /**
         * Holds the per-step endpoints; null when none was set, so getUploadConfig may return
         * null.
         */
        private UploadConfig uploadConfig;

        @Override
        public String toString() {
            return "RspData{" +
                    "platForm='" + platForm + '\'' +
                    ", multipartPartSize=" + multipartPartSize +
                    ", filePath='" + filePath + '\'' +
                    ", fileIconPath='" + fileIconPath + '\'' +
                    ", uploadConfig=" + uploadConfig +
                    '}';
        }
        public String getPlatForm() {
            return platForm;
        }

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public Integer getMultipartPartSize() {
            return multipartPartSize;
        }

        public void setMultipartPartSize(Integer multipartPartSize) {
            this.multipartPartSize = multipartPartSize;
        }

        public String getFileUploadType() {
            return fileUploadType;
        }

        public void setFileUploadType(String fileUploadType) {
            this.fileUploadType = fileUploadType;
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

        public UploadConfig getUploadConfig() {
            return uploadConfig;
        }

        public void setUploadConfig(UploadConfig uploadConfig) {
            this.uploadConfig = uploadConfig;
        }
    }

    /**
     * Groups the four step configs; each one is null until set and is read independently of the
     * others.
     */
    public static class UploadConfig implements Serializable{
        private UploadIconConfig uploadIconConfig;
        private UploadSingleConfig uploadSingleConfig;
        private UploadPartConfig uploadPartConfig;

        private UploadFinishConfig uploadFinishConfig;

        @Override
        public String toString() {
            return "UploadConfig{" +
                    "uploadIconConfig=" + uploadIconConfig +
                    ", uploadPartConfig=" + uploadPartConfig +
                    ", uploadFinishConfig=" + uploadFinishConfig +
                    '}';
        }

        public UploadIconConfig getUploadIconConfig() {
            return uploadIconConfig;
        }

        public void setUploadIconConfig(UploadIconConfig uploadIconConfig) {
            this.uploadIconConfig = uploadIconConfig;
        }

        public UploadSingleConfig getUploadSingleConfig() {
            return uploadSingleConfig;
        }

        public void setUploadSingleConfig(UploadSingleConfig uploadSingleConfig) {
            this.uploadSingleConfig = uploadSingleConfig;
        }

        public UploadPartConfig getUploadPartConfig() {
            return uploadPartConfig;
        }

        public void setUploadPartConfig(UploadPartConfig uploadPartConfig) {
            this.uploadPartConfig = uploadPartConfig;
        }

        public UploadFinishConfig getUploadFinishConfig() {
            return uploadFinishConfig;
        }

        public void setUploadFinishConfig(UploadFinishConfig uploadFinishConfig) {
            this.uploadFinishConfig = uploadFinishConfig;
        }
    }

    /**
     * Url and token for the icon step.
     */
    public static class UploadIconConfig implements Serializable{
        private String url;
        private String token;

        @Override
        public String toString() {
            return "UploadIconConfig{" +
                    "url='" + url + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Url and token for the single step, with the same shape as the other three step classes.
     */
    public static class UploadSingleConfig implements Serializable{
        private String url;
        private String token;

        @Override
        public String toString() {
            return "UploadPartConfig{" +
                    "url='" + url + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Url and token for the part step; the part size itself lives in RspData.multipartPartSize.
     */
    public static class UploadPartConfig implements Serializable{
        private String url;
        private String token;

        @Override
        public String toString() {
            return "UploadPartConfig{" +
                    "url='" + url + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Url and token for the finish step.
     */
    public static class UploadFinishConfig implements Serializable{
        private String url;
        private String token;

        @Override
        public String toString() {
            return "UploadFinishConfig{" +
                    "url='" + url + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
