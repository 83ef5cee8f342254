package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 重启实例请求
 */
public class RebootReq extends BaseReq {
    private String[] instanceNos;

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }
}
