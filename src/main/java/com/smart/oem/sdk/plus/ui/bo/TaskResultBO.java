package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 任务结果查询参数
 */
public class TaskResultBO implements Serializable {
    private Long[] taskIds;

    public Long[] getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(Long[] taskIds) {
        this.taskIds = taskIds;
    }
}
