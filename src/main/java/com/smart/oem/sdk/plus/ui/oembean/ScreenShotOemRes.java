package com.smart.oem.sdk.plus.ui.oembean;

import java.io.Serializable;

/**
 * 云手机截图
 */
public class ScreenShotOemRes implements Serializable {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
