package com.smart.oem.sdk.plus.ui.remote.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * 用户实例分页查询的应答
 */
public class QryUserInstanceRsp extends BasicRsp {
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
        private String instanceNo;

        public String getInstanceNo() {
            return instanceNo;
        }
    }
}
