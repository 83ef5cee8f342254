/*
 * Signs requests to one platform API and sends them through Retrofit, and passes file bytes to an
 * upload helper. Each request method copies its arguments into a request object and calls
 * buildHeaderMap, which hashes that object's JSON with a millisecond timestamp and the secret key.
 * It then either executes the call on the calling thread (checkApp, fileUpConf, the one-argument
 * fileUpload) or enqueues it and routes the parsed reply to a CallBack or UploadResultCallBack.
 * The client, Retrofit instance and keys are shared state: setTimeout and setDebug rebuild the
 * client, and the key setters change the signature of every later request. uploadPart, uploadIdc,
 * uploadFinish and upload pass file transfers to UploadToCloudService, choosing the path from the
 * platform named in a fileUpConf reply.
 */
package com.smart.oem.sdk.plus.ui.application;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.base.log.SmartLogHelper;
import com.smart.oem.sdk.plus.ui.bean.AuthInfo;
import com.smart.oem.sdk.plus.ui.bo.CheckAppBO;
import com.smart.oem.sdk.plus.ui.bo.CheckIdcFileBO;
import com.smart.oem.sdk.plus.ui.bo.FileUpConfBO;
import com.smart.oem.sdk.plus.ui.bo.FileUpIdcConfBO;
import com.smart.oem.sdk.plus.ui.bo.FileUploadBO;
import com.smart.oem.sdk.plus.ui.bo.FileUploadRecordBO;
import com.smart.oem.sdk.plus.ui.bo.PlatformFileListBO;
import com.smart.oem.sdk.plus.ui.bo.QryUserInstanceBO;
import com.smart.oem.sdk.plus.ui.bo.RebootBO;
import com.smart.oem.sdk.plus.ui.bo.ResetBO;
import com.smart.oem.sdk.plus.ui.bo.ScreenshotBO;
import com.smart.oem.sdk.plus.ui.bo.TaskResultBO;
import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.exception.SdkError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.req.AppCheckListReq;
import com.smart.oem.sdk.plus.ui.remote.req.BaseReq;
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
import com.smart.oem.sdk.plus.ui.remote.rsp.AppCheckListRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.CheckIdcFileRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileCheckRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUpConfRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUpIdcConfRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadBroadcastRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadRecordRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.PlatformFileListRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.QryUserInstanceRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.RebootRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ResetRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.SaveFileUploadRecordRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ScreenshotRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.TaskResultRsp;
import com.smart.oem.sdk.plus.ui.service.CommonApiService;
import com.smart.oem.sdk.plus.ui.service.IdcUpProgressListener;
import com.smart.oem.sdk.plus.ui.service.UpProgressListener;
import com.smart.oem.sdk.plus.ui.service.UploadToCloudService;
import com.smart.oem.sdk.plus.ui.service.UploadToCloudServiceImpl;
import com.smart.oem.sdk.plus.ui.utils.AssertKit;
import com.smart.oem.sdk.plus.ui.utils.HttpKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 公共接口:文件上传、截屏、重启、重置  认证只使用AccessKey和AccessSecretKey
 */
public class CommonService {

    /**
     * Log tag for this class's own messages; the logging interceptor writes under its own tag
     * instead.
     */
    private static final String TAG = CommonService.class.getName() + "_Logger";
    /**
     * Replaced, never changed in place, each time initClient runs, so apiRetrofit has to be
     * rebuilt around the new instance afterwards, as setTimeout and setDebug do.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Seconds, applied separately to connect, read and write. 5 is used until setTimeout changes
     * it, and only clients built after that change see the new value.
     */
    private int timeout = 5;
    /**
     * Chooses the HTTP logging level in initClient and is passed once to the upload helper when it
     * is built.
     */
    private boolean isDebug = false;
    /**
     * Read by buildHeaderMap each time a request is built, so setTmpAccessKey affects the next
     * request but not headers already built for an enqueued call.
     */
    private String tmpAccessKey;
    private String tmpAccessSecretKey;
    /**
     * A fresh CommonApiService proxy is created from this field in every request method, so a
     * rebuilt instance applies to all requests started afterwards.
     */
    private Retrofit apiRetrofit;
    /**
     * Kept only so getUid can return it; it does not take part in the signature.
     */
    private String uid;

    UploadToCloudService uploadToCloudService = null;


    public CommonService(String tmpApiHost, String tmpAccessKey, String tmpAccessSecretKey, String uid, Boolean isDebug)
            throws SdkPlusException {
        AssertKit.isTrue(HttpKit.isHttpUrl(tmpApiHost) || HttpKit.isHttpUrl(tmpApiHost), BizError.SDK_6_05_05_004);
        Log.i(TAG, "文件上传接口-api地址：" + tmpApiHost);
        this.tmpAccessKey = tmpAccessKey;
        this.tmpAccessSecretKey = tmpAccessSecretKey;
        this.uid = uid;
        // A null Boolean counts as false, so the first initClient call builds a client without
        // body logging.
        this.isDebug = isDebug != null ? isDebug : false;
        // Must run before the Retrofit builder below, which reads mOkHttpClient; otherwise the
        // field is still null at that point.
        initClient();
        apiRetrofit = new Retrofit.Builder()
                .baseUrl(tmpApiHost)
                .addConverterFactory(GsonConverterFactory.create())
                .client(this.mOkHttpClient)
                .build();
        // uploadPart, uploadIdc, uploadFinish and both upload methods depend on the cloud upload
        // helper.
        uploadToCloudService = new UploadToCloudServiceImpl(this.isDebug);
    }


    /**
     * Unlike the other constructor, this one never sets the debug flag (it stays false).
     */
    public CommonService(AuthInfo authInfo) throws SdkPlusException {
        // A null authInfo ends here with a NullPointerException from getApiHost. The host then
        // goes through the same URL check and base URL rules as the other constructor.
        AssertKit.isTrue(HttpKit.isHttpUrl(authInfo.getApiHost()) || HttpKit.isHttpUrl(authInfo.getApiHost()), BizError.SDK_6_05_05_004);
        Log.i(TAG, "文件上传接口-api地址：" + authInfo.getApiHost());
        this.tmpAccessKey = authInfo.getAccessKey();
        this.tmpAccessSecretKey = authInfo.getAccessSecretKey();
        this.uid = authInfo.getUid();
        initClient();
        apiRetrofit = new Retrofit.Builder()
                .baseUrl(authInfo.getApiHost())
                .addConverterFactory(GsonConverterFactory.create())
                .client(this.mOkHttpClient)
                .build();
        // The helper gets isDebug only when it is built. setDebug later rebuilds the HTTP client
        // but not this helper, and the same holds after the other constructor.
        uploadToCloudService = new UploadToCloudServiceImpl(this.isDebug);
    }

    public String getUid() {
        return uid;
    }

    /**
     * The keys take effect when the next request is signed; calls already enqueued keep headers
     * built from the old keys.
     */
    public void setTmpAccessKey(String tmpAccessKey) {
        this.tmpAccessKey = tmpAccessKey;
    }

    public void setTmpAccessSecretKey(String tmpAccessSecretKey) {
        this.tmpAccessSecretKey = tmpAccessSecretKey;
    }

    public String getTmpAccessKey() {
        return tmpAccessKey;
    }

    public String getTmpAccessSecretKey() {
        return tmpAccessSecretKey;
    }

    /**
     * Builds the single HTTP client with the same timeout, in seconds, for connect, read and
     * write. This runs from the constructors and from setTimeout and setDebug, so timeout and
     * isDebug are read each time it runs.
     */
    private void initClient() {
        // The two branches differ only in logging level. BODY logs request and response lines,
        // headers and bodies, and NONE logs nothing.
        if (isDebug) {
            this.mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(this.getLoggerInterceptor(HttpLoggingInterceptor.Level.BODY))
                    .build();
        } else {
            this.mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(this.getLoggerInterceptor(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
    }

    /**
     * 设置超时时间
     *
     * @param timeout 单位：秒
     */
    public void setTimeout(int timeout) {
        // The client is already built by the time this can be called, so it is rebuilt with the
        // new value.
        this.timeout = timeout;
        initClient();
        // newBuilder keeps the base URL and converter factory and swaps only the client. Proxies
        // are created per request, so every call after this uses the new timeout.
        apiRetrofit = apiRetrofit.newBuilder().client(this.mOkHttpClient).build();
    }


    public void setDebug(boolean tt) {
        // Like setTimeout, this rebuilds the client so the new logging level applies.
        this.isDebug = tt;
        initClient();
        apiRetrofit = apiRetrofit.newBuilder().client(this.mOkHttpClient).build();
    }


    /**
     * Wraps the interceptor's output into Android debug logs so that debug builds can show the
     * full HTTP exchange.
     */
    public HttpLoggingInterceptor getLoggerInterceptor(HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            // Shadows the outer TAG, so interceptor lines appear under "OkHttp_Logger" and not
            // under this class's tag.
            private final String TAG = "OkHttp_Logger";

            @Override
            public void log(String s) {
                Log.d(TAG, s);
            }
        });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }


    public FileCheckRsp checkApp(CheckAppBO checkAppBO) throws Exception {
        // The timestamp is taken before the body is built and goes into both the signature and the
        // date header, so the two always match.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileCheckReq tmpParam = new FileCheckReq();
        tmpParam.setAppPackage(checkAppBO.getAppPackage());
        tmpParam.setMd5(checkAppBO.getMd5());
        // Headers are built only after every request field is set, because the signature covers
        // the JSON of the object as it is at this moment.
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        Call<ResponseBody> apiVersionCall = apiRetrofit.create(CommonApiService.class)
                .checkApp(headers, tmpParam);
        FileCheckRsp rsp = null;
        try {
            // execute blocks the calling thread until the reply or timeout. On Android it cannot
            // run on the main thread, where the platform rejects network access.
            Response<ResponseBody> rspObject = apiVersionCall.execute();
            if (rspObject.isSuccessful()) {
                ResponseBody body = rspObject.body();
                String res = null;
                // string() reads the whole body and closes it, so the body can be read only once.
                res = body.string();
                Gson gson = new Gson();
                rsp = gson.fromJson(res, FileCheckRsp.class);
            } else {
                LogKit.e(this.getClass(), "检查APP异常 code={}, msg={}", rspObject.code(), rspObject.message());
            }
        } catch (Exception e) {
            // Any exception from execute, reading or parsing becomes a reply object with code
            // 502004 and the exception's message, so the caller gets an object and not a throw.
            // buildHeaderMap runs outside this try, so its failures still propagate.
            rsp = new FileCheckRsp();
            rsp.setCode(502004);
            rsp.setMsg(e.getMessage());
            LogKit.e(this.getClass(), e, "检查APP异常");
        }
        // Three outcomes: a parsed reply on 2xx (null if the body was empty, since Gson returns
        // null then), null on non-2xx, and the synthetic 502004 reply on exception.
        return rsp;
    }

    /**
     * Synchronous like checkApp, but exceptions from execute or body reading propagate as
     * IOException and are not turned into a reply object.
     */
    public FileUpConfRsp fileUpConf(FileUpConfBO fileUpConf) throws IOException {
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        //获取文件上传配置
        FileUpConfReq tmpParam = new FileUpConfReq();
        tmpParam.setFileName(fileUpConf.getFileName());
        tmpParam.setBusinessType(fileUpConf.getBusinessType());
        tmpParam.setMd5(fileUpConf.getMd5());
        tmpParam.setIconMd5(fileUpConf.getIconMd5());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);

        // The returned config is what uploadPart reads: its platform name chooses the upload path,
        // and its upload config supplies URL, token and part size.
        Response<ResponseBody> rspObject = apiRetrofit.create(CommonApiService.class)
                .fileUploadConfig(headers, tmpParam).execute();
        if (rspObject.isSuccessful()) {
            ResponseBody body = rspObject.body();
            String res = body.string();
            Gson gson = new Gson();
            FileUpConfRsp rsp = gson.fromJson(res, FileUpConfRsp.class);
            return rsp;
        } else {
            LogKit.e(this.getClass(), "!!! fileUpConf 异常");
        }
        // Reached only on non-2xx, so callers must treat null as a failed config request.
        return null;
    }


    /**
     * Asynchronous: this returns at once and the result arrives later on a Retrofit callback
     * thread, which on Android is the main thread. A null callBack is allowed and simply drops the
     * result.
     */
    public void fileUpIdcConf(FileUpIdcConfBO fileUpConf, CallBack<FileUpIdcConfRsp> callBack) {
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileUpIdcConfReq tmpParam = new FileUpIdcConfReq();
        tmpParam.setFileUploadType(fileUpConf.getFileUploadType());
        tmpParam.setInstanceNo(fileUpConf.getInstanceNo());
        tmpParam.setFileName(fileUpConf.getFileName());
        tmpParam.setBusinessType(fileUpConf.getBusinessType());
        tmpParam.setMd5(fileUpConf.getMd5());
        tmpParam.setIconMd5(fileUpConf.getIconMd5());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);

        apiRetrofit.create(CommonApiService.class).fileUploadIdcConfig(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only exactly 200 counts as success here; 201 or 204 go to onFail with the HTTP
                // message, unlike methods that test isSuccessful.
                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                try {
                    final String content = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        FileUpIdcConfRsp rsp = gson.fromJson(content, FileUpIdcConfRsp.class);
                        // A nonzero business code is reported as "[code]msg", for example code 7
                        // and msg "busy" become "[7]busy". A null parse result, from an empty
                        // body, goes to onSuccess as null.
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    // A body-read or parse exception is logged and reported through onFail.
                    LogKit.e(this.getClass(), e, "获取上传文件到机房的上传配置异常");
                    if (callBack != null) callBack.onFail(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "fileUpIdcConf onFailure failed: " + t.getMessage());
                // Network errors, timeouts and cancellation arrive here with the throwable's
                // message, which may be null.
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }

    /**
     * Blocks like fileUpConf and sends only the file, path, icon, target and record fields; the
     * UploadResultCallBack variant also sends app name, size, package and version.
     */
    public FileUploadRsp fileUpload(FileUploadBO fileUpload) throws IOException {
        // Pre-built so the non-2xx branch can fill in SDK_6_05_10_007 and the method never returns
        // null for an HTTP failure.
        FileUploadRsp rsp = new FileUploadRsp();
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileUploadReq tmpParam = new FileUploadReq();
        tmpParam.setFileName(fileUpload.getFileName());
        tmpParam.setFilePath(fileUpload.getFilePath());
        tmpParam.setMd5(fileUpload.getMd5());
        tmpParam.setFileIconPath(fileUpload.getFileIconPath());
        tmpParam.setDstFilePath(fileUpload.getDstFilePath());
        tmpParam.setInstanceNos(fileUpload.getInstanceNos());
        tmpParam.setUserUploadFileRecordId(fileUpload.getUserUploadFileRecordId());
        LogKit.d(this.getClass(), "上传到实例请求参数={}", tmpParam.toString());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        Response<ResponseBody> rspObject = apiRetrofit.create(CommonApiService.class)
                .fileUpload(headers, tmpParam).execute();
        LogKit.d(this.getClass(), "上传到实例请求是否成功？{}", rspObject.isSuccessful());
        if (rspObject.isSuccessful()) {
            ResponseBody body = rspObject.body();
            String res = body.string();
            LogKit.d(this.getClass(), "上传到实例返回消息：{}", res);
            Gson gson = new Gson();
            // Replaces the pre-built object, so an empty 2xx body makes the method return null.
            rsp = gson.fromJson(res, FileUploadRsp.class);
        } else {
            rsp.setCode(SdkError.SDK_6_05_10_007.getCode());
            rsp.setMsg(SdkError.SDK_6_05_10_007.getMessage("应用上传云机"));
        }
        return rsp;
    }

    /**
     * Receives a numeric code and a message string; code 0 means success and the message then
     * carries the result value, such as a task id.
     */
    public interface UploadResultCallBack {
        void result(int code, String msg);
    }

    /**
     * Sends the full app metadata along with the file fields. The callback code is 0 on success,
     * the server's code on a business failure, or SDK_6_05_10_007 for non-2xx, network failures or
     * an unparseable reply.
     */
    public void fileUpload(FileUploadBO fileUpload, UploadResultCallBack callBack) {
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileUploadReq tmpParam = new FileUploadReq();
        tmpParam.setFileName(fileUpload.getFileName());
        tmpParam.setFilePath(fileUpload.getFilePath());
        tmpParam.setMd5(fileUpload.getMd5());
        tmpParam.setFileIconPath(fileUpload.getFileIconPath());
        tmpParam.setDstFilePath(fileUpload.getDstFilePath());
        tmpParam.setInstanceNos(fileUpload.getInstanceNos());
        tmpParam.setUserUploadFileRecordId(fileUpload.getUserUploadFileRecordId());
        tmpParam.setAppName(fileUpload.getAppName());
        tmpParam.setFileSize(fileUpload.getFileSize());
        tmpParam.setAppPackage(fileUpload.getAppPackage());
        tmpParam.setVersionCode(fileUpload.getVersionCode());
        tmpParam.setVersionName(fileUpload.getVersionName());


        LogKit.d(this.getClass(), "上传到实例请求参数={}", tmpParam.toString());
        // Every setter above runs first, so all thirteen copied fields are covered by the
        // signature.
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        Call<ResponseBody> fileUpLoadCall = apiRetrofit.create(CommonApiService.class)
                .fileUpload(headers, tmpParam);
        fileUpLoadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                LogKit.d(this.getClass(), "上传到实例请求是否成功？{}", response.isSuccessful());
                if (response.isSuccessful()) {
                    ResponseBody body = null;
                    try {
                        body = response.body();
                        String res = body.string();
                        LogKit.d(this.getClass(), "上传到实例返回消息：{}", res);
                        Gson gson = new Gson();
                        FileUploadRsp rsp = gson.fromJson(res, FileUploadRsp.class);

                        // On code 0 the callback message is the first task id, or "0" when the
                        // response has no data array or an empty one.
                        if (rsp == null) {
                            callBack.result(SdkError.SDK_6_05_10_007.getCode(), SdkError.SDK_6_05_10_007.getMessage("应用上传云机"));
                        } else if (0 == rsp.getCode()) {
                            FileUploadRsp.RspData[] data = rsp.getData();
                            // Only the first task id is returned, so for several instance numbers
                            // the others are not reported here; taskResult takes task ids to poll.
                            callBack.result(0, data != null && data.length > 0 ? data[0].getTaskId().toString() : "0");
                        } else {
                            callBack.result(rsp.getCode(), rsp.getMsg());
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    callBack.result(SdkError.SDK_6_05_10_007.getCode(), SdkError.SDK_6_05_10_007.getMessage("应用上传云机"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures map to the same SDK_6_05_10_007 code as a non-2xx reply, so the
                // callback cannot tell the two apart.
                if (callBack != null) {
                    callBack.result(SdkError.SDK_6_05_10_007.getCode(), SdkError.SDK_6_05_10_007.getMessage("应用上传云机"));
                }
            }
        });
    }

    /**
     * Paged lookup of upload records for one instance. pageNo and pageSize go to the server as
     * given, with no range check here.
     */
    public void fileUploadRecord(FileUploadRecordBO fileUploadRecord, CallBack<FileUploadRecordRsp> callBack) {
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileUploadRecordReq tmpParam = new FileUploadRecordReq();
        tmpParam.setInstanceNo(fileUploadRecord.getInstanceNo());
        tmpParam.setPageNo(fileUploadRecord.getPageNo());
        tmpParam.setPageSize(fileUploadRecord.getPageSize());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).fileUploadRecord(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                try {
                    final String content = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        FileUploadRecordRsp rsp = gson.fromJson(content, FileUploadRecordRsp.class);
                        // Same routing as fileUpIdcConf: a nonzero code becomes "[code]msg", and a
                        // null parse result reaches onSuccess as null.
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    LogKit.e(this.getClass(), e, "查询历史记录异常");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "fileUploadRecord onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }

    /**
     * 上传文件到云厂商
     *
     * @param fileConfig
     * @param fileUri
     * @param callback
     */
    public String uploadPart(FileUpConfRsp.RspData fileConfig, String fileUri, UpProgressListener callback) {
        // The "FTP" test is case-sensitive and runs first, so "FTP" is refused with
        // SDK_6_05_05_005, while "ftp" falls through to the final branch and gets SDK_6_05_05_006.
        if ("FTP".equals(fileConfig.getPlatForm())) {
            callback.exception(0, 0, new SdkPlusException(BizError.SDK_6_05_05_005));
            return null;
        }
        if ("UCLOUD".equalsIgnoreCase(fileConfig.getPlatForm())) {
            // UCLOUD takes the multipart path, using the part URL, token and part size from the
            // config. That path is completed later through uploadFinish with the same platform
            // string.
            return uploadToCloudService.uploadPart(new File(fileUri), fileConfig.getUploadConfig().getUploadPartConfig().getUrl(),
                    fileConfig.getUploadConfig().getUploadPartConfig().getToken(), fileConfig.getMultipartPartSize(), callback);
        } else if ("ALIYUN".equalsIgnoreCase(fileConfig.getPlatForm())) {
            // ALIYUN sends the file in a single upload to the pre-signed single URL and needs no
            // finish call.
            return uploadToCloudService.uploadFile(new File(fileUri), fileConfig.getUploadConfig().getUploadSingleConfig().getUrl(), callback);
        } else {
            // Unknown platforms are reported through the listener with zeros for both numeric
            // arguments, and null is returned, the same as the FTP case.
            callback.exception(0, 0, new SdkPlusException(BizError.SDK_6_05_05_006));
        }
        return null;
    }

    /**
     * 上传文件到机房
     *
     * @param file
     * @param fileName
     * @param url
     * @param header
     * @param callback
     */
    public void uploadIdc(File file, String fileName, String url, Map<String, String> header, IdcUpProgressListener callback) {
        // Passes everything to the helper unchanged; the header map is supplied by the caller and
        // is not signed here.
        uploadToCloudService.uploadFileToIDC(file, fileName, url, header, callback);
    }

    public int uploadFinish(String platForm, String url, String token, String etagsString) throws SdkPlusException {
        int rtn = 0;
        // Only UCLOUD has a finish step here, matching the multipart branch of uploadPart. For any
        // other name the assertion receives false with SDK_6_05_05_006.
        if ("UCLOUD".equalsIgnoreCase(platForm)) {
            rtn = uploadToCloudService.finishMultipartUpload(url, token, etagsString);
            Log.i(TAG, "上传通知完成");
        } else {
            AssertKit.isTrue(false, BizError.SDK_6_05_05_006);
        }
        return rtn;
    }

    /**
     * 上传文件
     *
     * @param fileUri
     * @param url
     * @param token
     * @return
     * @throws SdkPlusException
     */
    public int upload(String fileUri, String url, String token) throws SdkPlusException {
        // Blocks until the helper returns and logs completion after every return, whatever the
        // returned code is.
        int rtn = uploadToCloudService.upload(new File(fileUri), url, token);
        LogKit.i(this.getClass(), "文件[{}]上传完成", fileUri);
        return rtn;
    }

    /**
     * 上传文件
     *
     * @param fileUri
     * @param url
     * @param token
     * @throws SdkPlusException
     */
    public void upload(String fileUri, String url, String token, final UploadResultCallBack callBack) throws SdkPlusException {
        // The listener is adapted to this class's own UploadResultCallBack; a null callBack makes
        // the result be dropped, not cause an error.
        uploadToCloudService.upload(new File(fileUri), url, token, new UploadToCloudService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                if (callBack != null) {
                    callBack.result(code, msg);
                }
            }
        });
    }


    /**
     * 重启实例
     */
    public void reboot(RebootBO rebootBO, CallBack<RebootRsp> callBack) {
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        RebootReq tmpParam = new RebootReq();
        tmpParam.setInstanceNos(rebootBO.getInstanceNos());
        // An empty or missing instance list is rejected through onFail before anything is signed
        // or sent. This branch calls callBack without a null check.
        if (rebootBO.getInstanceNos() == null || rebootBO.getInstanceNos().length == 0) {
            callBack.onFail("重启实例没有指定，请确定当前实例连接状态");
            return;
        }
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).reboot(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                // Kept outside the try so the raw body can still be logged after parsing, whether
                // it succeeds or fails.
                String reboot = null;
                try {
                    reboot = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        RebootRsp rsp = gson.fromJson(reboot, RebootRsp.class);
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) callBack.onFail(e.getMessage());
                }
                Log.d(TAG, "reboot msg: " + reboot);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "reboot onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }


    /**
     * 重置实例
     */
    public void reset(ResetBO resetBO, CallBack<ResetRsp> callBack) {
        // Unlike reboot, the instance list is not checked here, so an empty or null list is signed
        // and left to the server to judge.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        ResetReq tmpParam = new ResetReq();
        tmpParam.setInstanceNos(resetBO.getInstanceNos());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);

        apiRetrofit.create(CommonApiService.class).reset(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                String reset = null;
                try {
                    reset = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        ResetRsp rsp = gson.fromJson(reset, ResetRsp.class);
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "重置异常: " + reset, e);
                }
                Log.d(TAG, "reset msg: " + reset);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "reboot onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }

    /**
     * 查询文件到实例的上传状态
     */
    public void taskResult(TaskResultBO taskResultBO, CallBack<TaskResultRsp> callBack) {
        // Polls task status by id, for example the id that the UploadResultCallBack fileUpload
        // returns as its message. The ids go to the server unchecked.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        TaskResultReq tmpParam = new TaskResultReq();
        tmpParam.setTaskIds(taskResultBO.getTaskIds());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).taskResult(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                String taskResult = null;
                try {
                    taskResult = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        TaskResultRsp rsp = gson.fromJson(taskResult, TaskResultRsp.class);
                        // A nonzero code becomes "[code]msg", and everything else, null included,
                        // reaches onSuccess.
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "reboot msg: " + taskResult);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "reboot onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }


    /**
     * Produces the three authentication headers. The date header and the signature share the same
     * reqDateTime, so the server can recompute the signature from the body, date and secret.
     */
    private HashMap<String, String> buildHeaderMap(BaseReq tmpParam, String reqDateTime) {
        // HTML escaping is turned off so characters such as '<', '>', '=' and '&' are written as
        // they are and not as unicode escapes before hashing.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String reqBodyObj = gson.toJson(tmpParam);
        // The body digest is a hex SHA-256 of the JSON. Any field changed after this call would
        // not match the signature, which is why every caller fills the request first.
        String sign = Utils.sha256Hex(reqBodyObj);
        //拼接接口所需签名格式
        String content = reqDateTime + "#" + sign;
        // HMAC-SHA256 keyed with the secret, hex encoded; the secret itself is never sent, only
        // the access key goes into the headers.
        String signature = Utils.hmacSha256Hex(content, this.tmpAccessSecretKey);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Platform-Access-Key", this.tmpAccessKey);
        headers.put("Platform-Request-DateTime", reqDateTime);
        headers.put("Platform-Request-Signature", signature);
        return headers;
    }


    /**
     * 截图和录屏
     */
    public void screenshot(ScreenshotBO screenshotBO, CallBack<ScreenshotRsp> callBack) {
        // Copies rotation, expiry, instances, interval, quality and scale unchecked; the server
        // validates their ranges.
        String reqDateTime = String.valueOf(System.currentTimeMillis());

        ScreenshotReq tmpParam = new ScreenshotReq();
        tmpParam.setPictureRotate(screenshotBO.getPictureRotate());
        tmpParam.setExpireTime(screenshotBO.getExpireTime());
        tmpParam.setInstanceNos(screenshotBO.getInstanceNos());
        tmpParam.setIntervalTime(screenshotBO.getIntervalTime());
        tmpParam.setPictureQuality(screenshotBO.getPictureQuality());
        tmpParam.setPictureScale(screenshotBO.getPictureScale());

        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).screenshot(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    if (callBack != null) callBack.onFail(response.message());
                    return;
                }
                String screenshot = null;
                try {
                    screenshot = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        ScreenshotRsp rsp = gson.fromJson(screenshot, ScreenshotRsp.class);

                        // Nonzero business codes fail as "[code]msg", and a zero code or null
                        // parse result reaches onSuccess.
                        if (rsp != null && rsp.getCode() != 0) {
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "screenshot msg: " + screenshot);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "screenshot onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }


    /**
     * 查询用户所有实例
     */
    public void qryUserInstance(QryUserInstanceBO queryUserInstanceBO, CallBack<QryUserInstanceRsp> callBack) {
        // Paged query of instances for the given user id; the values go to the server as given.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        QryUserInstanceReq tmpParam = new QryUserInstanceReq();
        tmpParam.setPageNo(queryUserInstanceBO.getPageNo());
        tmpParam.setUserId(queryUserInstanceBO.getUserId());
        tmpParam.setPageSize(queryUserInstanceBO.getPageSize());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).qryUserInstance(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    // The message and status are joined with no separator, so "Not Found" with 404
                    // becomes "Not Found404".
                    if (callBack != null) callBack.onFail(response.message() + "" + response.code());
                    return;
                }
                String screenshot = null;
                try {
                    screenshot = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        // The raw body is logged at error level on every reply, before parsing,
                        // and logged again at debug level below.
                        Log.e(TAG, "onResponse: qryUserInstance" + screenshot);
                        QryUserInstanceRsp rsp = gson.fromJson(screenshot, QryUserInstanceRsp.class);
                        if (rsp != null && rsp.getCode() != 0) {
                            // Unlike the other CallBack methods, a business failure passes only
                            // msg, with no "[code]" prefix.
                            callBack.onFail(rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "qryUserInstance msg: " + screenshot);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "qryUserInstance onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }


    /**
     * 检查机房镜像文件检查
     */
    public void checkIdcFile(CheckIdcFileBO idcFileBO, final CallBack<CheckIdcFileRsp> callBack) {
        if (callBack == null || idcFileBO == null) {
            // Both arguments are checked before anything is sent. The exception is thrown straight
            // to the caller; it is not delivered through the callback.
            throw new SdkPlusException(SdkError.SDK_6_05_01_001);
        }
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        CheckIdcFileReq tmpParam = new CheckIdcFileReq();
        tmpParam.setAppPackage(idcFileBO.getAppPackage());
        tmpParam.setInstanceNo(idcFileBO.getInstanceNo());
        tmpParam.setMd5(idcFileBO.getMd5());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        apiRetrofit.create(CommonApiService.class).checkIdcFile(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    // 404 and 500 get fixed messages pointing at the service address or status;
                    // any other status reports "code:message", for example "403:Forbidden".
                    switch (response.code()) {
                        case 404:
                            callBack.onFail("文件检查服务不存在，请检查服务地址");
                            break;
                        case 500:
                            callBack.onFail("文件检查服务不正常，请检查服务状态");
                            break;
                        default:
                            callBack.onFail(response.code() + ":" + response.message());
                    }
                    return;
                }

                try {
                    final String content = response.body().string();
                    Gson gson = new Gson();
                    CheckIdcFileRsp rsp = gson.fromJson(content, CheckIdcFileRsp.class);

                    // Success needs a parsed reply with code 0. A null parse, from an empty body,
                    // goes to onFail with the parse message and not to onSuccess, unlike most
                    // methods here.
                    if (rsp != null && rsp.getCode() == 0) {
                        //文件检查服务执行成功
                        callBack.onSuccess(rsp);
                    } else {
                        //文件检查服务执行失败
                        callBack.onFail(rsp != null ? rsp.getMsg() : "协议解析异常，请检查服务是否异常");
                    }

                } catch (IOException e) {
                    callBack.onFail("协议解析异常，请检查服务是否异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "checkIdcFile onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }


    /**
     * 保存上传文件到云机的历史记录
     */
    public void saveFileUploadRecord(String fileName, String fileIconPath,
                                     String fileId, String versionCode,
                                     String versionName, String packageName,
                                     String appName, UploadResultCallBack callback) {
        // Records an uploaded file against its stored file id. On success the callback gets code 0
        // and the record id from the reply's data as its message.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        SaveFileUploadRecordReq tmpParam = new SaveFileUploadRecordReq();

        tmpParam.setFileIconPath(fileIconPath);
        tmpParam.setFileStorageRecordId(fileId);
        tmpParam.setVersionCode(versionCode);
        tmpParam.setFileName(fileName);
        tmpParam.setAppPackage(packageName);
        tmpParam.setAppName(appName);
        tmpParam.setVersionName(versionName);
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);

        apiRetrofit.create(CommonApiService.class).saveFileUploadRecord(headers, tmpParam).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogKit.e(this.getClass(), "保存上传记录异常状态是否成功={}", response.isSuccessful());
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        SaveFileUploadRecordRsp rsp = new Gson().fromJson(body, SaveFileUploadRecordRsp.class);
                        if (rsp != null && rsp.getCode() == 0) {
                            // The record id is read from getData, so a code-0 reply with no data
                            // object would fail here.
                            callback.result(0, rsp.getData().getUserUploadFileRecordId());
                        } else if (rsp == null) {
                            // A null parse, from an empty body, gets SDK_6_05_05_018 with the
                            // parse message, the same code used for HTTP and network failures.
                            callback.result(BizError.SDK_6_05_05_018.getCode(), BizError.SDK_6_05_05_018.getMessage("参数解析异常"));
                        } else {
                            callback.result(rsp.getCode(), rsp.getMsg());
                        }

                    } else {
                        // On a non-2xx status this logs and reports SDK_6_05_05_018 with the HTTP message.
                        LogKit.e(this.getClass(), "保存上传记录异常 code={}, msg={}", response.code(), response.message());
                        callback.result(BizError.SDK_6_05_05_018.getCode(), BizError.SDK_6_05_05_018.getMessage(response.message()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.result(BizError.SDK_6_05_05_018.getCode(), BizError.SDK_6_05_05_018.getMessage("参数解析异常"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures also map to SDK_6_05_05_018, with a network message; this
                // branch does not null-check callback.
                callback.result(BizError.SDK_6_05_05_018.getCode(), BizError.SDK_6_05_05_018.getMessage("网络通讯异常"));
            }
        });
    }


    /**
     * 查询历史上传文件列表
     */
    public void platformFileList(PlatformFileListBO fileListBO, CallBack<PlatformFileListRsp> callBack) {
        // Paged list of files of one type; fileType, pageNo and pageSize go to the server
        // unchecked.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        PlatformFileListReq tmpParam = new PlatformFileListReq();
        tmpParam.setFileType(fileListBO.getFileType());
        tmpParam.setPageNo(fileListBO.getPageNo());
        tmpParam.setPageSize(fileListBO.getPageSize());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        Call<ResponseBody> call = apiRetrofit.create(CommonApiService.class)
                .fileList(headers, tmpParam);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() != 200) {
                    if (callBack != null) {
                        callBack.onFail(response.message());
                        // This log line runs only when callBack is present, so a failed request
                        // with no callback leaves no trace here.
                        LogKit.d(this.getClass(), "请求查询历史记录异常:" + response.message());
                    }
                    return;
                }
                try {
                    final String content = response.body().string();
                    if (callBack != null) {
                        Gson gson = new Gson();
                        PlatformFileListRsp rsp = gson.fromJson(content, PlatformFileListRsp.class);

                        if (rsp != null && rsp.getCode() != 0) {
                            LogKit.d(this.getClass(), "查询历史记录异常:" + rsp.getMsg());
                            // Business failures are logged at debug level and passed on as
                            // "[code]msg".
                            callBack.onFail("[" + rsp.getCode() + "]" + rsp.getMsg());
                        } else {
                            callBack.onSuccess(rsp);
                        }
                    }
                } catch (Exception e) {
                    // Parse exceptions are logged and reported through onFail.
                    LogKit.e(this.getClass(), e, "解析历史记录异常");
                    if (callBack != null) callBack.onFail(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "platformFileList onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });
    }

    /**
     * 文件上传接口
     */
    public void fileUpload(FileUploadBO fileUpload, CallBack<FileUploadRsp> callBack) {
        // onSuccess receives the parsed response whatever its business code, so the caller must
        // check the code. A non-2xx status, or a body that cannot be read or parsed, goes to
        // onFail.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        // Copies the same seven fields as the blocking fileUpload, without the app metadata that
        // the UploadResultCallBack variant adds.
        FileUploadReq tmpParam = new FileUploadReq();
        tmpParam.setFileName(fileUpload.getFileName());
        tmpParam.setFilePath(fileUpload.getFilePath());
        tmpParam.setMd5(fileUpload.getMd5());
        tmpParam.setFileIconPath(fileUpload.getFileIconPath());
        tmpParam.setDstFilePath(fileUpload.getDstFilePath());
        tmpParam.setInstanceNos(fileUpload.getInstanceNos());
        tmpParam.setUserUploadFileRecordId(fileUpload.getUserUploadFileRecordId());

        LogKit.d(this.getClass(), "上传到实例请求参数={}", tmpParam.toString());
        HashMap<String, String> headers = buildHeaderMap(tmpParam, reqDateTime);
        Call<ResponseBody> fileUpLoadCall = apiRetrofit.create(CommonApiService.class)
                .fileUpload(headers, tmpParam);
        fileUpLoadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogKit.d(this.getClass(), "上传到实例请求是否成功？{}", response.isSuccessful());
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = null;
                        body = response.body();
                        String res = null;

                        res = body.string();
                        LogKit.d(this.getClass(), "上传到实例返回消息：{}", res);
                        Gson gson = new Gson();
                        FileUploadRsp rsp = gson.fromJson(res, FileUploadRsp.class);
                        // onSuccess can receive null when the 2xx body is empty.
                        callBack.onSuccess(rsp);
                    } catch (Exception e) {
                        callBack.onFail(e.getMessage());
                    }
                } else {
                    // This branch and onResponse's success branch call callBack without a null
                    // check, while onFailure checks it.
                    callBack.onFail(SdkError.SDK_6_05_10_007.getMessage("应用上传到实例"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "fileUpload onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });

    }


    /**
     * 黑白名单检查
     */
    public void checkAppInstallAllow(String appPackage, String instanceNo, CallBack<AppCheckListRsp> callBack) {
        // Like the CallBack fileUpload variant, a readable 2xx reply reaches onSuccess, and the
        // business code has to be checked by the caller.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        // Asks the server whether the package may be installed on the instance. Neither value is
        // checked here, so blank or null values are signed and sent as they are.
        AppCheckListReq req = new AppCheckListReq();
        req.setAppPackage(appPackage);
        req.setInstanceNo(instanceNo);


        LogKit.d(this.getClass(), "黑白名单请求参数={}", req.toString());
        HashMap<String, String> headers = buildHeaderMap(req, reqDateTime);
        Call<ResponseBody> fileUpLoadCall = apiRetrofit.create(CommonApiService.class)
                .checkAppInstallAllow(headers, req);
        fileUpLoadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                LogKit.d(this.getClass(), "黑白名单请求是否成功？{}", response.isSuccessful());
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = null;
                        body = response.body();
                        String res = null;

                        res = body.string();
                        LogKit.d(this.getClass(), "黑白名单返回消息：{}", res);
                        Gson gson = new Gson();
                        // A null result, from an empty body, is passed to onSuccess unchanged.
                        AppCheckListRsp rsp = gson.fromJson(res, AppCheckListRsp.class);
                        // A parse or read exception here is reported through onFail.
                        callBack.onSuccess(rsp);


                    } catch (Exception e) {
                        callBack.onFail(e.getMessage());
                    }
                } else {
                    // A non-2xx reply gets the SDK_6_05_10_007 message with this call's label,
                    // without the HTTP status.
                    callBack.onFail(SdkError.SDK_6_05_10_007.getMessage("黑白名单检查"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "checkAppInstallAllow onFailure failed: " + t.getMessage());
                if (callBack != null) callBack.onFail(t.getMessage());
            }
        });

    }


    /**
     * 广播文件上传信息
     */
    public void fileUploadBroadcast(String[] instanceNos, String fileIconPath, String appPackage,
                                    String appName, String versionCode, String versionName,
                                    CallBack<FileUploadBroadcastRsp> callBack) {


        //检查数据合法性
        if (instanceNos == null || instanceNos.length == 0 || instanceNos.length > 100) {
            // The checks run in order and stop at the first failure, each with its own onFail
            // message and no request sent. The instance count must be 1 to 100 as coded, so 101
            // numbers are rejected here.
            callBack.onFail("至少有１个实例编号，最多不超过200个");
            return;
        }


        if (StrKit.isBlank(fileIconPath)) {
            // Blank means whatever StrKit.isBlank treats as blank; the same test guards the
            // package, version code and version name below.
            callBack.onFail("文件图标路径不能为空");
            return;
        }


        if (StrKit.isBlank(appPackage)) {
            callBack.onFail("应用包名不能为空");
            return;
        }


        if (StrKit.isBlank(appName) || appName.length() > 64) {
            // The limit counts Java chars, so a 65-char name is rejected while a 64-char name
            // passes.
            callBack.onFail("应用名称不能为空，且名称长度不能超过64");
            return;
        }


        if (StrKit.isBlank(versionCode)) {
            callBack.onFail("版本序号不能为空");
            return;
        }


        if (StrKit.isBlank(versionName)) {
            callBack.onFail("版本号不能为空");
            return;
        }

        // The timestamp is taken only after validation passes, so a rejected call never signs
        // anything.
        String reqDateTime = String.valueOf(System.currentTimeMillis());
        FileUploadBroadcastReq req = new FileUploadBroadcastReq();
        req.setInstanceNos(instanceNos);
        req.setAppName(appName);
        req.setFileIconPath(fileIconPath);
        req.setAppPackage(appPackage);
        req.setVersionCode(versionCode);
        req.setVersionName(versionName);
        LogKit.d(this.getClass(), "广播文件上传信息请求参数={}", req.toString());
        HashMap<String, String> headers = buildHeaderMap(req, reqDateTime);
        Call<ResponseBody> fileUpLoadCall = apiRetrofit.create(CommonApiService.class)
                .fileUploadBroadcast(headers, req);
        fileUpLoadCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                LogKit.d(this.getClass(), "广播文件上传信息请求是否成功？{}", response.isSuccessful());
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = null;
                        body = response.body();
                        String res = null;

                        res = body.string();
                        LogKit.d(this.getClass(), "广播文件上传信息返回消息：{}", res);
                        Gson gson = new Gson();
                        FileUploadBroadcastRsp rsp = gson.fromJson(res, FileUploadBroadcastRsp.class);

                        // 将错误信息上报到平台
                        if (rsp != null) {
                            // Every parsed reply is reported with its code and message, code 0
                            // included, under SDK_ERROR before onSuccess runs.
                            SmartLogHelper.upErrInfo(rsp.getCode(), rsp.getMsg(), SmartLogHelper.CollectType.SDK_ERROR);
                        }
                        callBack.onSuccess(rsp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // HTTP failures are reported to the platform under API_ERROR with
                    // SDK_6_05_10_007 as well as going to onFail.
                    callBack.onFail(SdkError.SDK_6_05_10_007.getMessage("广播文件上传信息"));
                    // 将错误信息上报到平台
                    SmartLogHelper.upErrInfo(SdkError.SDK_6_05_10_007.getCode(), SdkError.SDK_6_05_10_007.getMessage("广播文件上传信息"), SmartLogHelper.CollectType.API_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "checkAppInstallAllow onFailure failed: " + t.getMessage());
                // Network failures are reported with SDK_6_05_02_004 under API_ERROR, whether or
                // not a callback is present.
                if (callBack != null) callBack.onFail(t.getMessage());

                // 将错误信息上报到平台
                SmartLogHelper.upErrInfo(SdkError.SDK_6_05_02_004.getCode(), SdkError.SDK_6_05_02_004.getMessage("广播文件上传信息"), SmartLogHelper.CollectType.API_ERROR);
            }
        });


    }


}
