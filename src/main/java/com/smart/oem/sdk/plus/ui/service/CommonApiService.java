/*
 * Declares the Retrofit endpoints the SDK calls on its backend: instance queries, reset, reboot,
 * screenshots and task results, app install checks, file upload configuration, upload records,
 * broadcast install, and the exchange for temporary access keys for game and phone instances. Each
 * method POSTs its request object as the body with a fixed JSON Content-type plus the per-call
 * headers the caller passes. Each returns the raw ResponseBody, so the caller parses the reply
 * itself.
 */
package com.smart.oem.sdk.plus.ui.service;

import com.smart.oem.sdk.plus.ui.remote.req.AppCheckListReq;
import com.smart.oem.sdk.plus.ui.remote.req.AuthReq;
import com.smart.oem.sdk.plus.ui.remote.req.CheckIdcFileReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileCheckReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileUpConfReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileUpIdcConfReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileUploadBroadcastReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileUploadRecordReq;
import com.smart.oem.sdk.plus.ui.remote.req.FileUploadReq;
import com.smart.oem.sdk.plus.ui.remote.req.PlatformFileListReq;
import com.smart.oem.sdk.plus.ui.remote.req.QryUserInstanceReq;
import com.smart.oem.sdk.plus.ui.remote.req.RebootReq;
import com.smart.oem.sdk.plus.ui.remote.req.ResetReq;
import com.smart.oem.sdk.plus.ui.remote.req.SaveFileUploadRecordReq;
import com.smart.oem.sdk.plus.ui.remote.req.ScreenshotReq;
import com.smart.oem.sdk.plus.ui.remote.req.TaskResultReq;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations. Paths begin with a slash, so they
 * resolve against the host of the base URL and drop any path the base URL has. Entries in the
 * header map are sent alongside the fixed Content-type header, and checkApp stays callable despite
 * being marked deprecated.
 */
public interface CommonApiService {
    /**
     * 检查应用是否允许安装
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/app/check-app-install-allow")
    Call<ResponseBody> checkAppInstallAllow(@HeaderMap Map<String, String> headers, @Body AppCheckListReq req);

    /**
     * 实时查询用户实例
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/query-user-instance")
    Call<ResponseBody> qryUserInstance(@HeaderMap Map<String, String> headers, @Body QryUserInstanceReq req);

    /**
     * shell命令下发
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/task-result")
    Call<ResponseBody> taskResult(@HeaderMap Map<String, String> headers, @Body TaskResultReq req);

    /**
     * 重置
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/reset")
    Call<ResponseBody> reset(@HeaderMap Map<String, String> headers, @Body ResetReq req);

    /**
     * 重启
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/reboot")
    Call<ResponseBody> reboot(@HeaderMap Map<String, String> headers, @Body RebootReq req);

    /**
     * 截屏
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/screenshot")
    Call<ResponseBody> screenshot(@HeaderMap Map<String, String> headers, @Body ScreenshotReq req);

    /**
     * 第三方IDC文件列表
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/resource/file-list")
    Call<ResponseBody> fileList(@HeaderMap Map<String, String> headers, @Body PlatformFileListReq req);

    /**
     * 文件是否已在idc上存在
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/resource/check-idc-file")
    Call<ResponseBody> checkIdcFile(@HeaderMap Map<String, String> headers, @Body CheckIdcFileReq req);

    /**
     * 保存文件上传记录
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/resource/save-file-upload-record")
    Call<ResponseBody> saveFileUploadRecord(@HeaderMap Map<String, String> headers, @Body SaveFileUploadRecordReq req);

    /**
     * 文件上传确认
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/file-upload-record")
    Call<ResponseBody> fileUploadRecord(@HeaderMap Map<String, String> headers, @Body FileUploadRecordReq req);

    /**
     * 文件上传idc配置
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/resource/file-upload-idc-config")
    Call<ResponseBody> fileUploadIdcConfig(@HeaderMap Map<String, String> headers, @Body FileUpIdcConfReq req);

    /**
     * 文件上传配置
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/file-upload-config")
    Call<ResponseBody> fileUploadConfig(@HeaderMap Map<String, String> headers, @Body FileUpConfReq req);

    /**
     * 文件上传
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/file-upload")
    Call<ResponseBody> fileUpload(@HeaderMap Map<String, String> headers, @Body FileUploadReq req);

    /**
     * 文件广播安装
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/sdk/instance/file-upload-broadcast")
    Call<ResponseBody> fileUploadBroadcast(@HeaderMap Map<String, String> headers, @Body FileUploadBroadcastReq req);

    /**
     * OEM换取游戏实例的临时accesskeyId&secretKey；
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/open-api/v1/instance/cloud-game-security-token")
    Call<ResponseBody> getGameTempAccesskey(@HeaderMap Map<String, String> headers, @Body AuthReq req);

    /**
     * OEM换取手机实例模式的临时accesskeyId&secretKey
     * @param headers
     * @param req
     * @return
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/open-api/v1/instance/cloud-phone-security-token")
    Call<ResponseBody> getPhoneTempAccesskey(@HeaderMap Map<String, String> headers, @Body AuthReq req);

    /**
     * @Description: 文件检测
     * @param headers
     * @param req
     * @return retrofit2.Call<okhttp3.ResponseBody>
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @Deprecated
    @POST("/sdk/app/check-app")
    Call<ResponseBody> checkApp(@HeaderMap Map<String, String> headers, @Body FileCheckReq req);
}
