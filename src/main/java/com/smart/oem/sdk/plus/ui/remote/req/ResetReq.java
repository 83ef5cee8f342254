/*
 * Request listing the instance numbers to reset.
 */
package com.smart.oem.sdk.plus.ui.remote.req;

public class ResetReq extends BaseReq {
    private String[] instanceNos;

    /**
     * Wraps one instance number in a one-element array; a null argument gives an array holding a
     * single null.
     */
    public ResetReq(String instanceNo) {
        this.instanceNos = new String[]{instanceNo};
    }

    /**
     * Leaves instanceNos null until setInstanceNos is called.
     */
    public ResetReq() {

    }

    public String[] getInstanceNos() {
        return instanceNos;
    }

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }
}
