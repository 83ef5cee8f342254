/*
 * One page of AuthorCodeBean results with the total count, a load-more flag and the page number; a
 * plain holder with no logic of its own.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;

public class AuthorCodesBean {
    private ArrayList<AuthorCodeBean> list;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * the accessors.
     */
    public int total;
    /**
     * Exposed through isLoadMore and setLoadMore.
     */
    private boolean isLoadMore;
    private int pageNo;

    public ArrayList<AuthorCodeBean> getList() {
        return list;
    }

    public void setList(ArrayList<AuthorCodeBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
