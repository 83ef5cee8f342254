package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 文件上传方式
 */
public class FileUploadOemRes implements Serializable {
    /**
     * HIT:平台已有同MD5文件,无须上传;CLOUD:按 cloudConfig 上传
     */
    private String mode;
    private FileInfo file;
    private CloudConfig cloudConfig;

    public String getMode() {
        return mode;
    }

    public FileInfo getFile() {
        return file;
    }

    public CloudConfig getCloudConfig() {
        return cloudConfig;
    }

    /**
     * 秒传时平台已有的文件
     */
    public static class FileInfo implements Serializable {
        private long id;
        private String url;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 上传到云存储的路径、地址和凭证
     */
    public static class CloudConfig implements Serializable {
        private String path;
        private String url;
        private String putToken;

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }

        public String getPutToken() {
            return putToken;
        }
    }
}
