/*
 * Carries one install-task row for display: file name, preview icon as a URL and a Bitmap, execute
 * status, task result and creation time. A static helper turns a raw status string into a Chinese
 * label.
 */
package com.smart.oem.sdk.plus.ui.bean;

import android.graphics.Bitmap;

import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.Serializable;

public class AppInstallRecord implements Serializable {

    private String fileName;
    private String previewIconUrl;
    private String executeStatus;
    private String taskResult;
    private String createTime;
    private Bitmap previewIcon;

    /**
     * Maps a status to a label; blank input returns "处理中" (processing) before the switch runs.
     */
    public static String convertStatus(String executesStatus) {
        String ret = "处理中";
        if (StrKit.isBlank(executesStatus)) {
            return "处理中";
        }
        // Matching is case-sensitive: "SUCCEEDED" and "success" both mean success, and "FAILED"
        // and "fail" both mean failure, but "Success" or any unknown value hits no case and keeps
        // the "处理中" default.
        switch (executesStatus) {
            case "RUNNING":
                ret = "处理中";
                break;
            case "SUCCEEDED":
            case "success":
                ret = "处理成功";
                break;
            case "PENDING":
                ret = "等待执行";
                break;
            case "FAILED":
            case "fail":
                ret = "处理失败";
                break;
            case "timeout":
                ret = "执行超时";
                break;
            case "skip":
                ret = "跳过执行";
                break;
        }
        return ret;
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
}
