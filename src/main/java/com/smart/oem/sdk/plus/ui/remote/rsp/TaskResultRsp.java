/*
 * Holds the parsed reply to a task result query: the inherited BasicRsp fields plus an array of
 * per-instance entries. Each entry carries the instance, task id, status and execution outcome
 * through plain getters and setters.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

/**
 * 下发shell返回
 */
public class TaskResultRsp extends BasicRsp {

    /**
     * One entry per queried instance; it is null until setData is called or a parser fills it, so
     * check before iterating.
     */
    private RspData[] data;

    public RspData[] getData() {
        return data;
    }

    public void setData(RspData[] data) {
        this.data = data;
    }

    /**
     * Static nested so a JSON parser can create entries without an outer TaskResultRsp; taskId is
     * a boxed Long and can be null when absent.
     */
    public static class RspData {
        /**
         * 实例no
         */
        private String instanceNo;

        /**
         * 任务编号
         */
        private Long taskId;

        /**
         * 任务状态
         */
        private String taskStatus;

        /**
         * 执行结果码
         */
        private String executeCode;

        /**
         * 执行结果
         */
        private String executeMsg;


        public String getInstanceNo() {
            return instanceNo;
        }

        public void setInstanceNo(String instanceNo) {
            this.instanceNo = instanceNo;
        }

        public Long getTaskId() {
            return taskId;
        }

        public void setTaskId(Long taskId) {
            this.taskId = taskId;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getExecuteCode() {
            return executeCode;
        }

        public void setExecuteCode(String executeCode) {
            this.executeCode = executeCode;
        }

        public String getExecuteMsg() {
            return executeMsg;
        }

        public void setExecuteMsg(String executeMsg) {
            this.executeMsg = executeMsg;
        }
    }
}
