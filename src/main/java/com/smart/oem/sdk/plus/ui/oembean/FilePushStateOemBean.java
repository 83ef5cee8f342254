package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 文件推送到云机的任务状态
 */
public class FilePushStateOemBean implements Serializable {
    private long taskId;
    /**
     * 推送状态,如 DOWNLOAD_SUCCESS、INSTALL_SUCCESS
     */
    private String state;
    private String errorCode;

    public long getTaskId() {
        return taskId;
    }

    public String getState() {
        return state;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
