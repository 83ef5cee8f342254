/*
 * Declares upload operations for local files: multipart part uploads with a finishing call,
 * single-file upload with signing parameters, and blocking and callback-based whole-file uploads.
 */
package com.smart.oem.sdk.plus.ui.service;

import java.io.File;
import java.util.Map;

import retrofit2.http.POST;

public interface UploadToCloudService {
    String uploadPart(File bigFile, String uploadId, String key,
                           int currentPart, UpProgressListener upProgressListener);

    @POST("/ufile-api/finish_multipart_upload")
    int finishMultipartUpload(String uploadId, String eTags, String key);

    void uploadFileToIDC(File smallFile, String alSecretKeyId, String fileKey,
                         Map<String, String> signParamMap, IdcUpProgressListener upProgressListener);

    String uploadFile(File bigFile, String uploadId, UpProgressListener upProgressListener);

    int upload(File bigFile, String uploadId, String key);

    void upload(File bigFile, String uploadId, String key,UploadResultCallBack callBack);

    /**
     * Receives the outcome of the callback-based upload overload as a numeric result with a
     * message.
     */
    interface UploadResultCallBack{
        void result(int result,String msg);
    }
}
