/*
 * Plain record of one uploaded file: its name, preview icon address, install status, task result
 * and creation time, all held as strings. Values are set through the constructor and can be
 * changed by setters. Nothing is validated, so any field may be null.
 */
package com.smart.oem.sdk.plus.ui.application.form;

public class UploadRecord {

    // 上传文件名称
    private String fileName;
    // APK文件缩略图地址
    private String previewIconUrl;
    // 安装状态
    private String executeStatus;
    // 上传结果
    private String taskResult;
    // 创建时间
    private String createTime;

    /**
     * Arguments are stored in the order given; since all five are strings, the compiler cannot
     * catch two swapped arguments.
     */
    public UploadRecord(String fileName, String previewIconUrl, String executeStatus, String taskResult, String createTime) {
        this.fileName = fileName;
        this.previewIconUrl = previewIconUrl;
        this.executeStatus = executeStatus;
        this.taskResult = taskResult;
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPreviewIconUrl() {
        return previewIconUrl;
    }

    public void setPreviewIconUrl(String previewIconUrl) {
        this.previewIconUrl = previewIconUrl;
    }

    public String getExecuteStatus() {
        return executeStatus;
    }

    public void setExecuteStatus(String executeStatus) {
        this.executeStatus = executeStatus;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes; a null field prints as the word null inside the
        // quotes.
        return "UploadRecord{" +
                "fileName='" + fileName + '\'' +
                ", previewIconUrl='" + previewIconUrl + '\'' +
                ", executeStatus='" + executeStatus + '\'' +
                ", taskResult='" + taskResult + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
