package com.smart.oem.sdk.plus.ui.utils;

import com.smart.oem.sdk.plus.ui.exception.SdkPlusError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;

public class AssertKit {

    /**
     * Throws SdkPlusException with the error, its message filled from params, when the expression
     * is false.
     */
    public static void isTrue(boolean expression, SdkPlusError error, Object... params) {
        if (!expression) {
            throw new SdkPlusException(error, params);
        }
    }
}
