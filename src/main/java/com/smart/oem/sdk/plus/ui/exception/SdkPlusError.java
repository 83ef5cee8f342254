/*
 * Shared contract for the error enums: a numeric code, the raw template, and the template
 * formatted with arguments.
 */
package com.smart.oem.sdk.plus.ui.exception;

public interface SdkPlusError {
    Integer getCode();
    String getMessage();
    String getMessage(Object... param);
}
