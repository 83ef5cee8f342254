/*
 * Single-method callback that receives one value of type T.
 */
package com.smart.oem.sdk.plus.ui.application.form;

public interface SdkResultCallBack<T> {

    void onCallBack(T value);

}
