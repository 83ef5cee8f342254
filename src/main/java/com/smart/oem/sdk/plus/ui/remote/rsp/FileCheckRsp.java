/*
 * Response to a file check, on top of the BasicRsp fields. Its data says whether the file passed
 * the safety check and gives the file and icon paths. safeCheck is a primitive boolean, so a
 * payload without it reads as false rather than unknown.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

public class FileCheckRsp extends BasicRsp{

    /**
     * Null until set, so readers must check getData before using it.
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
        /**
         * 是否安全
         */
        private boolean safeCheck;
        /**
         * Path strings exactly as received; each is null when absent.
         */
        private String filePath;

        private String fileIconPath;

        public boolean isSafeCheck() {
            return safeCheck;
        }

        public void setSafeCheck(boolean safeCheck) {
            this.safeCheck = safeCheck;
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

        /**
         * Prints safeCheck unquoted and both paths in single quotes.
         */
        @Override
        public String toString() {
            return "RspData{" +
                    "safeCheck=" + safeCheck +
                    ", filePath='" + filePath + '\'' +
                    ", fileIconPath='" + fileIconPath + '\'' +
                    '}';
        }
    }
}
