package com.smart.oem.sdk.plus.ui.service;

import com.smart.oem.sdk.plus.ui.remote.req.FileUpShardReq;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;

/**
 * @desc ftp服务文件上传
 */
public interface FtpFileService {
    /**
     * 文件IDC上传
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:multipart/form-data;charset=UTF-8"})
    @Multipart
    @POST("/sdk/instance/file-upload-shard")
    Call<ResponseBody> fileUploadShard(@HeaderMap Map<String, String> headers, @Body FileUpShardReq req);
}
