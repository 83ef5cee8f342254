package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 已存文件的下载地址
 */
public class AliYunDownloadUrlBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
