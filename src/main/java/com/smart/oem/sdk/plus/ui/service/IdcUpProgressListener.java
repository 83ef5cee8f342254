/*
 * Reports upload progress as sent and total bytes, the finished record id, or an error.
 */
package com.smart.oem.sdk.plus.ui.service;

public interface IdcUpProgressListener {
    void transferred(long totalSent, long totalSize);
    void finish(String fileStorageRecordId);
    void error(int code, String msg);
}
