package com.smart.oem.sdk.plus.ui.application.form;

/**
 * Which streaming family a session uses. SdkPlusClient compares getCode() with "CloudGame" as well
 * as the constants themselves.
 */
public enum CallType {
    CALL_TYPE_CLOUD_PHONE("CloudPhone"),
    CALL_TYPE_CLOUD_GAME("CloudGame");

    private final String code;

    CallType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
