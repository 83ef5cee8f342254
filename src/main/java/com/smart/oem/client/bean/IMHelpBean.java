package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Customer service: channelCode 1 web chat (channelValue url), 2 WeChat (channelPicture).
 */
public class IMHelpBean implements Serializable {
    private String channelCode;
    private String channelValue;
    private String channelPicture;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    public String getChannelPicture() {
        return channelPicture;
    }

    public void setChannelPicture(String channelPicture) {
        this.channelPicture = channelPicture;
    }
}
