package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 上传记录查询请求
 */
public class FileUploadRecordReq extends BaseReq {
    private String instanceNo;
    private Integer pageNo;
    private Integer pageSize;

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
