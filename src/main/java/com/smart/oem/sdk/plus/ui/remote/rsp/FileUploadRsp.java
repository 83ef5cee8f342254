/*
 * Response to a file upload whose data is an array of entries, each pairing a task id with an
 * instance number. The array stays null when unset, and toString uses Arrays.toString so that each
 * entry prints through its own toString.
 */
package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;
import java.util.Arrays;

public class FileUploadRsp extends BasicRsp {

    private RspData[] data;

    @Override
    public String toString() {
        return "FileUploadRsp{" +
                "data=" + Arrays.toString(data) +
                '}';
    }

    public RspData[] getData() {
        return data;
    }

    public void setData(RspData[] data) {
        this.data = data;
    }

    public static class RspData implements Serializable{

        /**
         * Long rather than long, so a missing task id stays null instead of reading as 0.
         */
        private Long taskId;
        private String instanceNo;


        @Override
        public String toString() {
            return "RspData{" +
                    "taskId=" + taskId +
                    ", instanceNo='" + instanceNo + '\'' +
                    '}';
        }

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
    }

}
