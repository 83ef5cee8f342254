package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 平台文件列表请求
 */
public class PlatformFileListReq extends BaseReq {
    private String fileType;
    private Integer pageNo;
    private Integer pageSize;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
