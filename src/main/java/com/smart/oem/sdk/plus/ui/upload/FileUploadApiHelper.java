/*
 * Static helpers for the file transfer endpoints of SdkApiService, covering the upload mode
 * lookup, the raw byte upload, saving the file record, creating a file or APK entry, pushing a
 * file to phones, checking push state and fetching a download URL. Request fields are put into a
 * map and turned into a JSON body by getJsonRequestBodyByMap. Most endpoints come in two forms: an
 * async form that hands the call to the shared Repository with an UploadResultCallback, and a
 * blocking form that runs the Retrofit Call directly. The blocking forms return null or false on
 * HTTP errors, empty bodies and exceptions. All methods share the static Repository and Gson
 * instances.
 */
package com.smart.oem.sdk.plus.ui.upload;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.sdk.plus.ui.net.SdkApiService;
import com.smart.oem.sdk.plus.ui.oembean.AliYunDownloadUrlBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushResultOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushStateOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileSaveServiceOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileUploadOemRes;
import com.smart.oem.sdk.plus.ui.service.ProgressRequestBody;
import com.smart.oem.sdk.plus.ui.service.UpProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 *文件上传、下载Helper类
 */
public class FileUploadApiHelper {

    /**
     * Shared by every method: it supplies the SdkApiService and runs each async call.
     */
    private static final Repository repository = Repository.getRepository();
    /**
     * Turning off HTML escaping makes characters such as '=', '&' or '<' in values like URLs
     * appear literally in the JSON. Without it Gson writes them as unicode escapes.
     */
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 获取文件上传方式
     *
     * @param md5       文件MD5值
     * @param module    模块
     * @param file      文件
     * @param extension 文件扩展名
     */
    public static void getUploadMode(String md5,
                                     String module,
                                     File file,
                                     String extension,
                                     UploadResultCallback<FileUploadOemRes> callback) {
        // "uploadToIdc" is always sent as 0. fileSize comes from File.length(), so a missing file
        // is reported as size 0 and no error is raised here.
        Map<String, Object> params = new HashMap<>();
        params.put("module", module);
        params.put("fileSuffix", extension);
        params.put("fileSize", file.length());
        params.put("fileMd5", md5);
        params.put("uploadToIdc", 0);
        RequestBody body = getJsonRequestBodyByMap(params);
        // The result goes to the callback through rxSubscribeBackground; failures go to the
        // callback's onFail or onError.
        repository.rxSubscribeBackground(getUploadApiService().getUploadMode(body), callback);
    }

    /**
     * 获取文件上传方式【同步】
     */
    public static FileUploadOemRes getUploadModeSync(String md5,
                                                     String module,
                                                     File file,
                                                     String extension) {
        Map<String, Object> params = new HashMap<>();
        params.put("module", module);
        params.put("fileSuffix", extension);
        params.put("fileSize", file.length());
        params.put("fileMd5", md5);
        params.put("uploadToIdc", 0);
        RequestBody body = getJsonRequestBodyByMap(params);
        // Runs on the calling thread. Null is returned for a non-2xx status, an empty body, a
        // thrown exception, or a body whose data is null, and callers cannot tell these cases
        // apart.
        Call<BaseResponse<FileUploadOemRes>> call = getUploadApiService().getUploadModeSync(body);
        try {
            Response<BaseResponse<FileUploadOemRes>> response = call.execute();
            if (response.isSuccessful()) {
                BaseResponse<FileUploadOemRes> body1 = response.body();
                if (body1 != null) {
                    return body1.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 上传文件
     */
    public static void uploadFile(File file,
                                  String url,
                                  String authorization,
                                  UploadResultCallback<Response<ResponseBody>> callback,
                                  UpProgressListener progressListener
    ) {
        // The file is wrapped as an application/octet-stream body that reports its bytes written
        // to progressListener.
        ProgressRequestBody body = new ProgressRequestBody("application/octet-stream", file, progressListener);
        // Unlike the other async calls this uses rxSubscribePubBackground, and the callback
        // receives the whole Response<ResponseBody> rather than unwrapped data. The url is passed
        // to the service as a full address.
        repository.rxSubscribePubBackground(getUploadApiService().uploadFile(url, authorization, body), callback);
    }

    /**
     * 上传文件【同步】，成功时返回true
     */
    public static boolean uploadFileSync(File file,
                                         String url,
                                         String authorization,
                                         UpProgressListener progressListener) {
        // A missing file returns false before any connection is opened, so the progress listener
        // is never called.
        if (!file.exists()) {
            return false;
        }
        HttpURLConnection conn = null;
        OutputStream bos = null;
        FileInputStream inputStream = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The file is sent as the raw request body of a PUT, not as a multipart form.
            conn.setRequestMethod("PUT");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Length", String.valueOf(file.length()));
            // The Authorization header is added only when a value is given, so a null value sends
            // the request without it.
            if (authorization != null) {
                conn.setRequestProperty("Authorization", authorization);
            }
            conn.setUseCaches(false);
            // 分块传输，每块10MB
            conn.setChunkedStreamingMode(10 * 1024 * 1024);
            inputStream = new FileInputStream(file);
            long totalBytes = file.length();
            long uploadBytes = 0;
            bos = conn.getOutputStream();
            // Reads go in blocks of up to 8192 bytes until read() returns -1.
            byte[] buffer = new byte[2 * 4096]; //8k
            int n = -1;
            while ((n = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
                uploadBytes += n;
                // The listener is called after every block with the total and the running count.
                // For a 20000-byte file the calls report 8192, 16384 and then 20000. A null
                // listener throws here, which the catch turns into false.
                progressListener.transferred(totalBytes, uploadBytes, "");
            }
            bos.flush();
            // getResponseCode waits for the server's answer. Only exactly 200 counts as success,
            // so 201 or 204 give false.
            int responseCode = conn.getResponseCode();
            return responseCode == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Cleanup runs in order: the file stream, then the output stream (flushed again), then
            // the connection. A failed close is only printed, so the return value already chosen
            // stands.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.flush();
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * 保存文件到服务器
     *
     * @param fileName 文件名
     * @param filePath 文件地址
     * @param fileUrl  文件HTTP URL
     * @param fileSize 文件大小
     * @param fileMd5  文件MD5值
     */
    public static void fileSaveInService(String fileName,
                                         String filePath,
                                         String fileUrl,
                                         long fileSize,
                                         String fileMd5,
                                         UploadResultCallback<FileSaveServiceOemBean> callback) {
        // Registers an uploaded file with the service by its name, path, URL, size and MD5.
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("filePath", filePath);
        params.put("fileUrl", fileUrl);
        params.put("fileSize", fileSize);
        params.put("fileMd5", fileMd5);
        RequestBody body = getJsonRequestBodyByMap(params);
        // Async form of the save call; the callback receives the saved file bean.
        repository.rxSubscribeBackground(getUploadApiService().fileSaveInService(body), callback);
    }

    /**
     * 保存文件到服务器【同步】
     *
     * @param fileName 文件名
     * @param filePath 文件地址
     * @param fileUrl  文件HTTP URL
     * @param fileSize 文件大小
     * @param fileMd5  文件MD5值
     */
    public static FileSaveServiceOemBean fileSaveInServiceSync(String fileName,
                                                               String filePath,
                                                               String fileUrl,
                                                               long fileSize,
                                                               String fileMd5) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("filePath", filePath);
        params.put("fileUrl", fileUrl);
        params.put("fileSize", fileSize);
        params.put("fileMd5", fileMd5);
        RequestBody body = getJsonRequestBodyByMap(params);
        // Null is returned on a non-2xx status, an empty body or an exception.
        Call<BaseResponse<FileSaveServiceOemBean>> call = getUploadApiService().fileSaveInServiceSync(body);
        try {
            Response<BaseResponse<FileSaveServiceOemBean>> response = call.execute();
            if (response.isSuccessful()) {
                BaseResponse<FileSaveServiceOemBean> body1 = response.body();
                if (body1 != null) {
                    return body1.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 创建APK文件
     *
     * @param fileName 文件名
     * @param fileId   文件ID
     * @param fileType 文件类型
     */
    public static void createApkFile(String fileName,
                                     long iconFileId,
                                     long fileId,
                                     String fileType,
                                     String appName,
                                     String appPackage,
                                     int versionCode,
                                     String versionName,
                                     UploadResultCallback<Long> callback) {
        // Same fields as createFile, plus the icon file id and the app name, package and version
        // details.
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("iconFileId", iconFileId);
        params.put("fileId", fileId);
        params.put("fileType", fileType);
        params.put("appName", appName);
        params.put("appPackage", appPackage);
        params.put("versionCode", versionCode);
        params.put("versionName", versionName);
        RequestBody body = getJsonRequestBodyByMap(params);
        // Posts to the same createFile endpoint as the plain createFile; only the extra fields
        // differ. The callback receives a Long.
        repository.rxSubscribeBackground(getUploadApiService().createFile(body), callback);
    }

    /**
     * 创建APK文件【同步】
     */
    public static Long createApkFileSync(String fileName,
                                         long iconFileId,
                                         long fileId,
                                         String fileType,
                                         String appName,
                                         String appPackage,
                                         int versionCode,
                                         String versionName) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("iconFileId", iconFileId);
        params.put("fileId", fileId);
        params.put("fileType", fileType);
        params.put("appName", appName);
        params.put("appPackage", appPackage);
        params.put("versionCode", versionCode);
        params.put("versionName", versionName);
        RequestBody body = getJsonRequestBodyByMap(params);
        // Returns the Long from the response data, or null on failure.
        Call<BaseResponse<Long>> call = getUploadApiService().createFileSync(body);
        try {
            Response<BaseResponse<Long>> response = call.execute();
            if (response.isSuccessful()) {
                BaseResponse<Long> body1 = response.body();
                if (body1 != null) {
                    return body1.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 创建文件
     *
     * @param fileName 文件名
     * @param fileId   文件ID
     * @param fileType 文件类型
     */
    public static void createFile(String fileName,
                                  long fileId,
                                  String fileType,
                                  UploadResultCallback<Long> callback) {
        // Only the name, file id and type are sent, so no app metadata goes with this request.
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("fileId", fileId);
        params.put("fileType", fileType);
        RequestBody body = getJsonRequestBodyByMap(params);
        repository.rxSubscribeBackground(getUploadApiService().createFile(body), callback);
    }

    /**
     * 创建文件【同步】
     */
    public static Long createFileSync(String fileName,
                                      long fileId,
                                      String fileType) {
        // Blocking form of createFile using createFileSync. It has the same null-on-failure rule
        // as the other blocking calls.
        Map<String, Object> params = new HashMap<>();
        params.put("fileName", fileName);
        params.put("fileId", fileId);
        params.put("fileType", fileType);
        RequestBody body = getJsonRequestBodyByMap(params);
        Call<BaseResponse<Long>> call = getUploadApiService().createFileSync(body);
        try {
            Response<BaseResponse<Long>> response = call.execute();
            if (response.isSuccessful()) {
                BaseResponse<Long> body1 = response.body();
                if (body1 != null) {
                    return body1.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * 用户文件下发推送
     *
     * @param taskIds      任务ID集合，为空时不传
     * @param userFileId   文件ID
     * @param needInstall  是否安装
     * @param userPhoneIds 手机ID
     */
    public static void userFilePush(long[] taskIds,
                                    long userFileId,
                                    int needInstall,
                                    long[] userPhoneIds,
                                    UploadResultCallback<List<FilePushResultOemBean>> callback) {
        // The "taskIds" key is left out entirely when the array is null or empty. "targetPath" is
        // fixed to /sdcard/Download.
        Map<String, Object> params = new HashMap<>(6);
        if (taskIds != null && taskIds.length > 0) {
            params.put("taskIds", taskIds);
        }
        params.put("userFileId", userFileId);
        params.put("needInstall", needInstall);
        params.put("targetPath", "/sdcard/Download");
        // Gson writes the long[] as a JSON array of numbers.
        params.put("phoneIds", userPhoneIds);
        RequestBody body = getJsonRequestBodyByMap(params);
        repository.rxSubscribeBackground(getUploadApiService().userFilePush(body), callback);
    }

    /**
     * 用户文件下发推送【同步】
     */
    public static BaseResponse<List<FilePushResultOemBean>> userFilePushSync(long[] taskIds,
                                                                             long userFileId,
                                                                             int needInstall,
                                                                             long[] userPhoneIds) {
        Map<String, Object> params = new HashMap<>(6);
        if (taskIds != null && taskIds.length > 0) {
            params.put("taskIds", taskIds);
        }
        params.put("userFileId", userFileId);
        params.put("needInstall", needInstall);
        params.put("targetPath", "/sdcard/Download");
        params.put("phoneIds", userPhoneIds);
        // Only the blocking push adds "cover": 1; the async form does not send it.
        params.put("cover", 1);
        RequestBody body = getJsonRequestBodyByMap(params);
        Call<BaseResponse<List<FilePushResultOemBean>>> call = getUploadApiService().userFilePushSync(body);
        try {
            Response<BaseResponse<List<FilePushResultOemBean>>> response = call.execute();
            if (response.isSuccessful()) {
                // Returns the whole BaseResponse, not just its data, so the caller can read the
                // server's own code and message. The result is null for a non-2xx status or an
                // exception.
                return response.body();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据任务ID批量获取文件下载状态
     *
     * @param taskIds 任务id集合
     */
    public static void getFilePushStateByIds(long[] taskIds, UploadResultCallback<List<FilePushStateOemBean>> callback) {
        // The ids go straight to the service method instead of a JSON body. The call runs through
        // rxSubscribeBackgroundBlocking, unlike the other async calls.
        repository.rxSubscribeBackgroundBlocking(getUploadApiService().getFilePushStateByIds(taskIds), callback);
    }

    /**
     * 根据任务ID批量获取文件下载状态【同步】
     */
    public static List<FilePushStateOemBean> getFilePushStateByIdsSync(Long[] taskIds) {
        // Takes boxed Long[] where the async form takes long[]. It returns the data list, or null
        // on failure.
        Call<BaseResponse<List<FilePushStateOemBean>>> filePushStateByIds = getUploadApiService().getFilePushStateByIdsSync(taskIds);
        try {
            Response<BaseResponse<List<FilePushStateOemBean>>> execute = filePushStateByIds.execute();
            if (execute.isSuccessful()) {
                BaseResponse<List<FilePushStateOemBean>> body = execute.body();
                if (body != null) {
                    return body.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取阿里云下载地址
     *
     * @param fileId 文件ID
     */
    public static void getAliYunDownloadUrl(long fileId, UploadResultCallback<AliYunDownloadUrlBean> callback) {
        // Uses plain rxSubscribe rather than the background variants used elsewhere.
        repository.rxSubscribe(getUploadApiService().getAliYunDownloadUrl(fileId), callback);
    }

    private static SdkApiService getUploadApiService() {
        // The service is fetched from the repository on every call rather than kept in a field.
        return repository.getService(SdkApiService.class);
    }

    private static RequestBody getJsonRequestBodyByMap(Map<String, Object> map) {
        // Every request map is logged at info level as JSON, including MD5 values, URLs and ids.
        String json = gson.toJson(map);
        LogUtils.i("json params", json);
        // The body is sent as application/json with charset utf-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

}
