package com.smart.oem.sdk.plus.ui.bean;

/**
 * A transparent message from the cloud phone's upload button (service com.smart.uploadbtn);
 * action 1 asks to open the upload screen.
 */
public class TransMsg {
    private int action;

    public int getAction() {
        return action;
    }
}
