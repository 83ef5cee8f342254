package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 用户实例查询请求
 */
public class QryUserInstanceReq extends BaseReq {
    private String userId;
    private Integer pageNo;
    private Integer pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
