/*
 * Mutable holder for the data passed along an Uploader chain: the app's file name, package, file
 * MD5 and icon MD5, plus a response. CheckAppHandle stores its check response here before handing
 * the request to the next link.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

import com.smart.oem.sdk.plus.ui.remote.rsp.BasicRsp;

public class UploadRequest {

    private String iconMd5;
    private String fileName;
    private String appPackage;
    private String md5;

    /**
     * Set by a chain link to pass its response on; null until a link sets it.
     */
    private BasicRsp rsp;


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAppPackage() {
        return appPackage;
    }
    public String getIconMd5() {
        return iconMd5;
    }

    public void setIconMd5(String iconMd5) {
        this.iconMd5 = iconMd5;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public BasicRsp getRsp() {
        return rsp;
    }

    public void setRsp(BasicRsp rsp) {
        this.rsp = rsp;
    }
}
