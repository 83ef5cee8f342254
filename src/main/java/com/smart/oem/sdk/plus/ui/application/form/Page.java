package com.smart.oem.sdk.plus.ui.application.form;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a paged query, handed to SDK callers.
 */
public class Page<T> implements Serializable {
    private long pageNo;
    private long pageSzie;
    private long totalPage;
    private long total;
    private List<T> data;

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSzie(long pageSzie) {
        this.pageSzie = pageSzie;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
