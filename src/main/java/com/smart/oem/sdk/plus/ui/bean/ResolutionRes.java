/*
 * Groups the result of a resolution change: the user phone ids that succeeded, those that failed
 * and the ResolutionBean applied. The arrays are stored and returned as the same references.
 */
package com.smart.oem.sdk.plus.ui.bean;

public class ResolutionRes {
    /**
     * Either array may be null until it is set.
     */
    private Long[] successUserPhoneIds;
    private Long[] failUserPhoneIds;
    private ResolutionBean resolutionBean;

    public Long[] getSuccessUserPhoneIds() {
        return successUserPhoneIds;
    }

    public void setSuccessUserPhoneIds(Long[] successUserPhoneIds) {
        this.successUserPhoneIds = successUserPhoneIds;
    }

    public Long[] getFailUserPhoneIds() {
        return failUserPhoneIds;
    }

    public void setFailUserPhoneIds(Long[] failUserPhoneIds) {
        this.failUserPhoneIds = failUserPhoneIds;
    }

    public ResolutionBean getResolutionBean() {
        return resolutionBean;
    }

    public void setResolutionBean(ResolutionBean resolutionBean) {
        this.resolutionBean = resolutionBean;
    }
}
