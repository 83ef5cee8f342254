package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 重启实例参数
 */
public class RebootBO implements Serializable {
    private String[] instanceNos;

    public String[] getInstanceNos() {
        return instanceNos;
    }

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }
}
