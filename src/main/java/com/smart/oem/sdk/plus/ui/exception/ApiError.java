package com.smart.oem.sdk.plus.ui.exception;

/**
 * Errors of the SDK entry calls themselves (missing view or callback), as opposed to BizError's
 * request errors. Names mirror the numeric codes like BizError's.
 */
public enum ApiError implements SdkPlusError {

    SDK_6_05_05_001(60505001, "SDK视图未设置"),
    SDK_6_05_05_003(60505003, "加载回调不能为空"),
    ;

    private Integer code;
    private String message;

    ApiError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getMessage(Object... param) {
        return String.format(message, param);
    }
}
