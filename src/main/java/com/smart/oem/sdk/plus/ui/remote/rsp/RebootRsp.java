package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;

/**
 * 重启实例的应答:每个实例一个任务
 */
public class RebootRsp extends BasicRsp {
    private RspData[] data;

    public RspData[] getData() {
        return data;
    }

    public static class RspData implements Serializable {
        private String instanceNo;
        private Long taskId;

        public String getInstanceNo() {
            return instanceNo;
        }

        public Long getTaskId() {
            return taskId;
        }
    }
}
