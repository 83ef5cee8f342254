/*
 * Extends the upload-configuration request with a target instance number and an upload type. The
 * type is sent as a string code, for example "2" for an image, according to the field comment.
 */
package com.smart.oem.sdk.plus.ui.remote.req;

public class FileUpIdcConfReq extends FileUpConfReq{

    /*
     *实例编号
     */
    private String instanceNo;

    /**
     * 文件上传类型: 1文件，2图片，3视频，4链接，5文本
     */
    private String fileUploadType;

    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getFileUploadType() {
        return fileUploadType;
    }

    public void setFileUploadType(String fileUploadType) {
        this.fileUploadType = fileUploadType;
    }

    /**
     * Prints only the two fields declared in this class; fields inherited from FileUpConfReq do
     * not appear.
     */
    @Override
    public String toString() {
        return "FileUpIdcConfReq{" +
                "instanceNo='" + instanceNo + '\'' +
                ", fileUploadType='" + fileUploadType + '\'' +
                '}';
    }
}
