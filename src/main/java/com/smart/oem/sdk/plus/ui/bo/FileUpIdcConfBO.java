/*
 * Upload configuration that extends FileUpConfBO with a remote instance number and an upload-type
 * string.
 */
package com.smart.oem.sdk.plus.ui.bo;

/**
 *@describe 上传文件配置
 */
public class FileUpIdcConfBO extends FileUpConfBO {
    /**
     * 远程云机实例号
     */
    private String instanceNo;

    /**
     * Each new object starts with SINGLE_UPLOAD until setFileUploadType replaces it.
     */
    private String fileUploadType = "SINGLE_UPLOAD";

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getFileUploadType() {
        return fileUploadType;
    }

    public void setFileUploadType(String fileUploadType) {
        this.fileUploadType = fileUploadType;
    }
}
