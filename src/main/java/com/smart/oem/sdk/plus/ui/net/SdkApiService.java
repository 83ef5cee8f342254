/*
 * Retrofit endpoint declarations for the phone-instance backend: resolution, reboot, reset,
 * screenshots, file creation, upload, save and push, plus status, token and resolution queries.
 * Observable methods run when subscribed, while Call methods are executed or enqueued by the
 * caller. Several endpoints come in both forms with the same path and body. Relative paths resolve
 * against the base URL the service is built with, and the upload methods take an absolute URL
 * through @Url. Array @Query arguments become repeated query parameters, and JSON replies are
 * wrapped in BaseResponse.
 */
package com.smart.oem.sdk.plus.ui.net;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseService;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionRes;
import com.smart.oem.sdk.plus.ui.oembean.AliYunDownloadUrlBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushResultOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushStateOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileSaveServiceOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileUploadOemRes;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.PhoneStatusOemBean;
import com.smart.oem.sdk.plus.ui.oembean.ScreenShotOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * retrofit网络请求service
 */
public interface SdkApiService extends BaseService {

    /**
     * OEM设置分辨率
     * @param requestBody
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "PUT", path = "/app-api/device/user/phone/set-resolution", hasBody = true)
    Observable<BaseResponse<ResolutionRes>> phoneSetResolution(@Body RequestBody requestBody);

    /**
     * OEM重启
     * @param userPhoneIds
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "PUT", path = "/app-api/device/user/phone/reboot", hasBody = true)
    Observable<BaseResponse<Boolean>> phoneRebootOem(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * OEM重置
     * @param userPhoneIds
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "PUT", path = "/app-api/device/user/phone/reset", hasBody = true)
    Observable<BaseResponse<Boolean>> phoneResetOem(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * OEM截图
     * @param userPhoneIds
     * @param screenshotType
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "PUT", path = "/app-api/device/user/phone/screenshot", hasBody = true)
    Observable<BaseResponse<ArrayList<ScreenShotOemRes>>> getScreenshotInstanceOem(
            @Query("userPhoneIds") Long[] userPhoneIds, @Query("screenshotType") String screenshotType);

    /**
     * OEM创建文件
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file/create", hasBody = true)
    Observable<BaseResponse<Long>> createFile(@Body RequestBody body);

    /**
     * Blocking twin of createFile: same path and JSON body, but it returns a Call. execute()
     * blocks the calling thread, so run it off the main thread or use enqueue().
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file/create", hasBody = true)
    Call<BaseResponse<Long>> createFileSync(@Body RequestBody body);

    /**
     * OEM文件分片上传
     * @param url
     * @param Authorization
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/octet-stream"})
    @HTTP(method = "PUT", hasBody = true)
    @Streaming
    Observable<Response<ResponseBody>> uploadFile(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);

    @Headers({"Content-Type:application/octet-stream"})
    @HTTP(method = "PUT", hasBody = true)
    @Streaming
    Call<ResponseBody> uploadFileSync(@Url String url, @Header("Authorization") String Authorization, @Body RequestBody body);

    /**
     * OEM保存文件信息
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/infra/file/save", hasBody = true)
    @Streaming
    Observable<BaseResponse<FileSaveServiceOemBean>> fileSaveInService(@Body RequestBody body);

    /**
     * Blocking twin of fileSaveInService, sending the same JSON body to the same save path.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/infra/file/save", hasBody = true)
    @Streaming
    Call<BaseResponse<FileSaveServiceOemBean>> fileSaveInServiceSync(@Body RequestBody body);

    /**
     * OEM获取文件上传配置
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/infra/file/get-upload-mode", hasBody = true)
    @Streaming
    Observable<BaseResponse<FileUploadOemRes>> getUploadMode(@Body RequestBody body);

    /**
     * Blocking twin of getUploadMode: same path and body, with the reply unwrapped from
     * BaseResponse by the caller.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/infra/file/get-upload-mode", hasBody = true)
    @Streaming
    Call<BaseResponse<FileUploadOemRes>> getUploadModeSync(@Body RequestBody body);

    /**
     * OEM获取文件下载链接
     * @param fileId
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/infra/file/download-url", hasBody = false)
    Observable<BaseResponse<AliYunDownloadUrlBean>> getAliYunDownloadUrl(@Query("fileId") long fileId);

    /**
     * 文件推送获取任务状态
     * @param taskIds
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/disk/user-file-push-record/get-progress-by-ids", hasBody = false)
    Observable<BaseResponse<List<FilePushStateOemBean>>> getFilePushStateByIds(@Query("taskIds") long[] taskIds);

    /**
     * Takes boxed Long[] where the Observable version takes long[]. Both expand the same way: ids
     * {7, 9} produce ?taskIds=7&taskIds=9. Retrofit skips null elements.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/disk/user-file-push-record/get-progress-by-ids", hasBody = false)
    Call<BaseResponse<List<FilePushStateOemBean>>> getFilePushStateByIdsSync(@Query("taskIds") Long[] taskIds);

    /**
     * 文件推送
     * @param body
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file-push-record/push", hasBody = true)
    @Streaming
    Observable<BaseResponse<List<FilePushResultOemBean>>> userFilePush(@Body RequestBody body);

    /**
     * Blocking twin of userFilePush, posting the same JSON body and returning one result bean per
     * pushed entry in the list.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file-push-record/push", hasBody = true)
    @Streaming
    Call<BaseResponse<List<FilePushResultOemBean>>> userFilePushSync(@Body RequestBody body);

    /**
     * 获取实例
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/device/user/phone/list", hasBody = false)
    @Streaming
    Observable<BaseResponse<InstancePhoneOemRes>> getPhoneList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 获取实例状态
     * @param userPhoneIds
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/device/user/phone/status", hasBody = false)
    Observable<BaseResponse<ArrayList<PhoneStatusOemBean>>> getPhoneStatus(
            @Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * 获取安全凭证Token
     * @param userPhoneId
     * @param validTime
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/device/user/phone/security-token", hasBody = true)
    Observable<BaseResponse<SecurityTokenBean>> getSecurityToken(@Query("userPhoneId") long userPhoneId, @Query("validTime") long validTime);

    /**
     * 获取分辨率
     * @param userPhoneIds
     * @return
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/device/user/phone/get-extend-batch", hasBody = false)
    Observable<BaseResponse<ArrayList<ResolutionBean>>> getPhoneExtendBatch(@Query("userPhoneIds") Long[] userPhoneIds);

}
