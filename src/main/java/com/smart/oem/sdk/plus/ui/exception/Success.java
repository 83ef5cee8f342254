package com.smart.oem.sdk.plus.ui.exception;

/**
 * The result SdkResult.ok() carries. Its code is 0, the success code of the platform's own
 * responses, so no error enum shares it.
 */
public enum Success implements SdkPlusError {

    OK_6_05_00_000(0, "操作成功");

    private Integer code;
    private String message;

    Success(Integer code, String message) {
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
