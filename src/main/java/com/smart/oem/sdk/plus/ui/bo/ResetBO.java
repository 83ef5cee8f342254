package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;

/**
 * 重置实例参数
 */
public class ResetBO implements Serializable {
    private String[] instanceNos;

    public String[] getInstanceNos() {
        return instanceNos;
    }

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }
}
