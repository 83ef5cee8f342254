/*
 * Pairs one group entry with the row's edit-mode flag and the text typed for it, so a list can
 * keep that state per item while its rows are rebound.
 */
package com.smart.oem.client.group.bean;

import com.smart.oem.client.bean.GroupListBean;

public class GroupManagementBean {

    private GroupListBean.ListBean listBean;

    private boolean edit;

    /**
     * Starts as an empty string, so a row that was never edited reads "" rather than null, unless
     * setCacheInputString is later given null.
     */
    private String cacheInputString = "";


    public GroupManagementBean(GroupListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public GroupListBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(GroupListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getCacheInputString() {
        return cacheInputString;
    }

    public void setCacheInputString(String cacheInputString) {
        this.cacheInputString = cacheInputString;
    }

    @Override
    public String toString() {
        return "GroupManagementBean{" +
                "listBean=" + listBean +
                ", edit=" + edit +
                ", cacheInputString='" + cacheInputString + '\'' +
                '}';
    }
}
