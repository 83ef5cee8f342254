package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * get-upload-mode: mode HIT means the file exists (file), else PUT to cloudConfig.url.
 */
public class FileUploadRes implements Serializable {
    private String mode;
    private IconConfig cloudConfig;
    private IconConfig file;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public IconConfig getCloudConfig() {
        return cloudConfig;
    }

    public void setCloudConfig(IconConfig cloudConfig) {
        this.cloudConfig = cloudConfig;
    }

    public IconConfig getFile() {
        return file;
    }

    public void setFile(IconConfig file) {
        this.file = file;
    }

    public static class IconConfig implements Serializable {
        private long id;
        private String url;
        private String putToken;
        private String path;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPutToken() {
            return putToken;
        }

        public void setPutToken(String putToken) {
            this.putToken = putToken;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
