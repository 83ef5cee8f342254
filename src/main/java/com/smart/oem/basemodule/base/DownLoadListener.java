package com.smart.oem.basemodule.base;

/**
 * Progress of a download: the total length and the bytes received so far (total is -1 when the
 * server does not tell it).
 */
public interface DownLoadListener {
    void onProgress(long totalLength, long curLength);
}
