package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 上传文件到机房的配置:目标路径,以及图标和文件各自的上传地址
 */
public class FileUpIdcConfRsp extends BasicRsp {
    private FileUpIdcConfRspData data;

    public FileUpIdcConfRspData getData() {
        return data;
    }

    public static class FileUpIdcConfRspData implements Serializable {
        private String filePath;
        private String fileIconPath;
        private UploadConfigData uploadConfig;

        public String getFilePath() {
            return filePath;
        }

        public String getFileIconPath() {
            return fileIconPath;
        }

        public UploadConfigData getUploadConfig() {
            return uploadConfig;
        }
    }

    public static class UploadConfigData implements Serializable {
        private UploadIconConfigData uploadIconConfig;
        private UploadSingleConfigData uploadSingleConfig;

        public UploadIconConfigData getUploadIconConfig() {
            return uploadIconConfig;
        }

        public UploadSingleConfigData getUploadSingleConfig() {
            return uploadSingleConfig;
        }
    }

    /**
     * 图标上传到云存储的地址和凭证
     */
    public static class UploadIconConfigData implements Serializable {
        private String url;
        private String token;
        private String platForm;

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }

        public String getPlatForm() {
            return platForm;
        }
    }

    /**
     * 文件直传机房的地址,以及要带的请求头
     */
    public static class UploadSingleConfigData implements Serializable {
        private String url;
        private List<Header> headerList;

        public String getUrl() {
            return url;
        }

        public List<Header> getHeaderList() {
            return headerList;
        }
    }

    public static class Header implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
