/*
 * Callbacks keyed by task name for progress steps, error text and success messages.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

public interface UploadListener {

    void progress(String task,long step,long total);

    void error(String task,String error);

    void success(String task,String msg);
}
