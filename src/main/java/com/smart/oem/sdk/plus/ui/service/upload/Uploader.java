/*
 * Base link of a chain: each subclass handles an UploadRequest with a CommonService and may pass
 * it to the link set through next(). task holds the link's name.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

import com.smart.oem.sdk.plus.ui.application.CommonService;

public abstract class Uploader {

    Uploader next;

    String task;

    public Uploader(String task) {
        this.task = task;
    }

    public void next(Uploader uploader){
        this.next = uploader;
    }

    public abstract void handle(UploadRequest request, CommonService commonService);
}
