package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 任务结果查询请求
 */
public class TaskResultReq extends BaseReq {
    private Long[] taskIds;

    public void setTaskIds(Long[] taskIds) {
        this.taskIds = taskIds;
    }
}
