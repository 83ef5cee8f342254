package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 平台文件列表分页查询参数
 */
public class PlatformFileListBO implements Serializable {
    private String fileType;
    private Integer pageNo;
    private Integer pageSize;

    public String getFileType() {
        return fileType;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }
}
