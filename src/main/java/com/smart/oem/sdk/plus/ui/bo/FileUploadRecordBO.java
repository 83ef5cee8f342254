package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 上传记录分页查询参数
 */
public class FileUploadRecordBO implements Serializable {
    private String instanceNo;
    private Integer pageNo;
    private Integer pageSize;

    public String getInstanceNo() {
        return instanceNo;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
