package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 上传记录分页查询的应答
 */
public class FileUploadRecordRsp extends BasicRsp {
    private RspData data;

    public RspData getData() {
        return data;
    }

    public static class RspData implements Serializable {
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private int total;
        private List<PageData> pageData;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotal() {
            return total;
        }

        public List<PageData> getPageData() {
            return pageData;
        }
    }

    public static class PageData implements Serializable {
        private String fileName;
        private String previewIconUrl;
        /**
         * 执行状态,如 success
         */
        private String executeStatus;
        private String taskResult;
        private String createTime;

        public String getFileName() {
            return fileName;
        }

        public String getPreviewIconUrl() {
            return previewIconUrl;
        }

        public String getExecuteStatus() {
            return executeStatus;
        }

        public String getTaskResult() {
            return taskResult;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
