package com.smart.oem.sdk.plus.ui.exception;

/**
 * Carries one SdkPlusError: its code, and its message filled from the given parameters. Unchecked,
 * since CommonService.checkIdcFile throws it without declaring it.
 */
public class SdkPlusException extends RuntimeException {

    private final int code;

    public SdkPlusException(SdkPlusError error, Object... params) {
        super(params == null || params.length == 0 ? error.getMessage() : error.getMessage(params));
        this.code = error.getCode();
    }

    public int getCode() {
        return code;
    }
}
