/*
 * Reports transferred length against file length with the file's MD5, or a failure as two codes
 * and an SdkPlusException.
 */
package com.smart.oem.sdk.plus.ui.service;

import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;

/**
 * @desc 文件上传进度回调
 */
public interface UpProgressListener {
    void transferred(long finishLen, long fileLen, String fileMd5);
    void exception(int code, int exCode, SdkPlusException sdkPlusException);
}
