/*
 * Uploads local files over HTTP with one shared OkHttp client, whose logging interceptor is chosen
 * at construction. Uploads can go as indexed chunks, as a whole file (synchronously or enqueued),
 * as a progress-reporting stream, or through a FileUploadManager run on its own thread. For
 * chunks, uploadPart slices the file through getRequest, PUTs each slice via doUpload and joins
 * the returned ETags. The caller then sends its completion body through finishMultipartUpload.
 * Each request started by uploadFile, doUpload or the enqueued upload overwrites the call field.
 */
package com.smart.oem.sdk.plus.ui.service;

import android.util.Log;

import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.exception.SdkError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.utils.AssertKit;
import com.smart.oem.sdk.plus.ui.utils.FileKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadToCloudServiceImpl implements UploadToCloudService {
    /**
     * The tag is built from the interface name, not this class, so log lines from the async
     * callbacks appear under the interface.
     */
    private static final String TAG = UploadToCloudService.class.getName();

    private boolean isDebug = false;
    private OkHttpClient client;

    /**
     * Holds only the most recently started request; every new upload replaces it, and
     * finishMultipartUpload does not set it.
     */
    private Call call;


    /**
     * Logging is off by default (Level.NONE).
     */
    public UploadToCloudServiceImpl() {
        client = new OkHttpClient.Builder()
                .addInterceptor(getLoggerInterceptor(HttpLoggingInterceptor.Level.NONE))
                .build();
    }

    /**
     * BODY level writes full request and response headers and bodies to Log.d, while NONE writes
     * nothing; the flag is only used to pick the level.
     */
    public UploadToCloudServiceImpl(boolean isDebug) {
        if (isDebug) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(getLoggerInterceptor(HttpLoggingInterceptor.Level.BODY))
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .addInterceptor(getLoggerInterceptor(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
    }

    /**
     * 创建指定日志级别的日志拦截器
     */
    public HttpLoggingInterceptor getLoggerInterceptor(HttpLoggingInterceptor.Level level) {
        // Each interceptor gets its own logger, and every line it produces is sent to Log.d under
        // the tag OkHttp_Logger.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private static final String TAG = "OkHttp_Logger";

            @Override
            public void log(String message) {
                Log.d(TAG, message);
            }
        });
        interceptor.setLevel(level);
        return interceptor;
    }

    @Override
    public String uploadPart(File file, String url, String uploadToken, int mMaxLen, UpProgressListener mListener) {
        StringBuffer sb = new StringBuffer();
        long fileSize = file.length();
        // The part count rounds up, e.g. a 10,485,760-byte file with mMaxLen 4,194,304 gives 2.5,
        // so 3 parts; an empty file gives 0 parts, returns an empty string and never calls the
        // listener.
        int p = (int) Math.ceil(fileSize / (double) mMaxLen);
        LogKit.d(getClass(), "准备上传文件，文件大小：{};分片数：{}", fileSize, p);
        for (int i = 0; i < p; i++) {
            // For the example above the offsets are 0, 4,194,304 and 8,388,608, and the last
            // part's length is 10,485,760 minus 8,388,608, which is 2,097,152.
            int offset = i * mMaxLen;
            int remain = (int) Math.min(mMaxLen, fileSize - offset);
            // The zero-based index is concatenated straight onto url, so the caller must pass a
            // URL that ends where the part number belongs.
            String tmpUrl = url + i;
            try {
                LogKit.e(getClass(), "文件上传中，分片位置：" + offset + ";分片数：" + p);
                String etag = doUpload(file, tmpUrl, uploadToken, offset, remain);
                // Every ETag is followed by a comma, e.g. "a,b,c,". A non-2xx part returns "" and
                // still adds a bare comma and a transferred call, and a 2xx part with no ETag
                // header appends "null".
                sb.append(etag).append(",");
                // Progress is reported as the total part count and the number of parts finished so
                // far.
                mListener.transferred(p, i + 1, etag);
            } catch (
                    IOException e) {
                Log.e(UploadToCloudServiceImpl.class.getName(), String.format("文件[%s]上传异常，总分片数:%d,异常分片:%d", file.getName(), p, (i + 1)));
                mListener.exception(p, i + 1, new SdkPlusException(BizError.SDK_6_05_05_007, e.getMessage()));
                // The first IOException stops the loop, and the ETags gathered before it are still
                // returned.
                break;
            }
        }
        return sb.toString();
    }

    @Override
    public String uploadFile(File file, String url, UpProgressListener upProgressListener) {
        // The body streams the file and passes the progress listener along with it.
        RequestBody requestBody = new ProgressRequestBody("application/octet-stream", file, upProgressListener);
        Request request = new Request.Builder().header("Content-Type", "application/octet-stream")
                .url(url)
                .put(requestBody)
                .build();
        try {
            // contentLength is declared to throw IOException, so logging it needs this wrapper,
            // which rethrows unchecked.
            LogKit.i(getClass(), "request-url={}\n,method={}\n,heards={}\n,content-size={}", url, request.method(), request.headers().toString(), requestBody.contentLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        call = client.newCall(request);
        // Try-with-resources closes the response on every path. A 2xx gives a fixed success
        // string, while a non-2xx status or an IOException ends with null.
        try (Response response = call.execute()) {
            LogKit.i(getClass(), "上传路径:{},\n,response返回：code={},msg={}", url, response.code(), response.message());
            if (response.isSuccessful()) {
                return "ali upload success";
            } else {
                Log.e("文件上传", "上传失败");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int upload(File file, String url, String uploadToken) {
        try {
            // Failures are coded differently: a non-2xx response comes back as 1 from doUpload,
            // and an IOException becomes 500 here.
            return doUpload(file, url, uploadToken);
        } catch (IOException e) {
            LogKit.e(getClass(), e, "文件[name={},url={},token={}]上传异常", file.getName(), url, "***");
        }
        return 500;
    }

    /**
     * 完成分片通知
     *
     * @return 服务端返回的文件大小，失败时返回0
     */
    @Override
    public int finishMultipartUpload(String url, String uploadToken, String completeXml) {
        // The token is masked as *** in the log, while the completion body is logged in full.
        LogKit.i(getClass(), "分片完成通知请求入参：url={},token={},content={}", url, "***", completeXml);
        MediaType mediaType = MediaType.parse("text/plain; charset=UTF-8");
        RequestBody body = RequestBody.create(mediaType, completeXml);
        Request request = new Request.Builder().url(url)
                .header("Authorization", uploadToken)
                .header("Content-Type", "text/plain; charset=UTF-8")
                .post(body)
                .build();
        try {
            LogKit.i(getClass(), "分片完成通知请求内容：content-type:{};content:size={}", body.contentType(), body.contentLength());
            Response response = client.newCall(request).execute();
            LogKit.i(getClass(), "分片完成通知成功,code={},message={}", response.code(), response.message());
            if (response.isSuccessful()) {
                JSONObject json = null;
                int fileSize = 0;
                try {
                    // The body can be read only once. A 2xx reply such as {"FileSize":1024}
                    // returns 1024, while unparsable JSON or a missing key leaves fileSize at 0.
                    json = new JSONObject(response.body().string());
                    fileSize = json.getInt("FileSize");
                } catch (JSONException e) {
                    LogKit.e(getClass(), e, "上传完成通知结果解析异常", response.body().toString());
                }
                LogKit.i(getClass(), "上传成功通知结果返回内容：{}", String.valueOf(json));
                return fileSize;
            }
        } catch (IOException e) {
            Log.e(UploadToCloudServiceImpl.class.getName(), "完成分片通知-异常", e);
        }
        // A non-2xx status or an IOException also yields 0, so callers cannot tell failure apart
        // from a zero size.
        return 0;
    }

    /**
     * 上传文件分片
     *
     * @return 分片的ETag，上传失败时为空字符串
     */
    private String doUpload(File file, String url, String uploadToken, int mStart, int mLen) throws IOException {
        // The call is stored before it runs, so the field refers to the in-flight part.
        Call call = client.newCall(getRequest(file, url, uploadToken, mStart, mLen));
        this.call = call;
        Response resp = call.execute();
        LogKit.i(getClass(), "上传路径:{},\ntoken:{}\n,response返回：code={},msg={}", url, "***", resp.code(), resp.message());
        int partNum = -1;
        String etag = null;
        // On success the body is parsed only to log PartNumber; a parse failure is logged but does
        // not change the returned ETag.
        if (resp.isSuccessful()) {
            ResponseBody respBody = resp.body();
            LogKit.i(getClass(), "rsp type={}", respBody.contentType());
            JSONObject data = null;
            try {
                data = new JSONObject(resp.body().string());
                partNum = data.getInt("PartNumber");
            } catch (JSONException e) {
                LogKit.e(getClass(), e, "上传分片异常，分片序号={}, 上传返回内容={}", mStart, String.valueOf(data));
            }
            // 获取 ETag header
            etag = resp.header("ETag");
            if (StrKit.isNotBlank(etag)) {
                // 去掉etag中两端存在的双引号""
                etag = etag.substring(1, etag.length() - 1);
            }
        } else {
            // A non-2xx response is closed here and turns into an empty ETag rather than an
            // exception.
            resp.close();
            Log.e("文件上传", "上传失败");
            etag = "";
        }
        Log.i(UploadToCloudServiceImpl.class.getName(), "分片上传返回结果 partNumber=" + partNum);
        return etag;
    }

    /**
     * 上传整个文件
     *
     * @return 成功时为HTTP状态码，失败时为1
     */
    private int doUpload(File file, String url, String uploadToken) throws IOException {
        // The whole file is read into memory before the request is built.
        byte[] fileBytes = FileKit.readBytes(file);
        Call call = client.newCall(getRequest(fileBytes, url, uploadToken));
        this.call = call;
        Response resp = call.execute();
        LogKit.i(getClass(), "上传路径:{},\ntoken:{}\n,response返回：code={},msg={}", url, "***", resp.code(), resp.message());
        // The response is closed before its status is checked; code and isSuccessful do not need
        // the body.
        resp.close();
        if (resp.isSuccessful()) {
            // Success returns the actual HTTP status (200–299), not a fixed value.
            return resp.code();
        } else {
            LogKit.e(getClass(), "上传失败");
        }
        LogKit.i(getClass(), "单个文件[{}]上传成功", file.getName());
        return 1;
    }

    private Request getRequest(File file, String url, String uploadToken, int mStart, int mLen) {
        // Reads mLen bytes starting at mStart; AssertKit rejects a null or empty block with
        // SDK_6_05_05_013, naming the file and offset.
        byte[] byteData = FileKit.getFileBlock(mStart, file, mLen);
        Log.e("文件上传", "当前分片大小：" + (byteData == null ? 0 : byteData.length));
        AssertKit.isTrue(byteData != null && byteData.length != 0, BizError.SDK_6_05_05_013, file.getAbsoluteFile(), mStart);
        return getRequest(byteData, url, uploadToken);
    }

    private Request getRequest(byte[] file, String url, String uploadToken) {
        RequestBody requestBody = new BigFileRequestBody(file, null);
        // Every chunk and whole-file PUT carries the token as the Authorization header with an
        // octet-stream content type.
        Request request = new Request.Builder().header("Authorization", uploadToken).header("Content-Type", "application/octet-stream").url(url)
                .put(requestBody)
                .build();
        try {
            LogKit.i(getClass(), "request-url={}\n,method={}\n,heards={}\n,content-size={}", url, request.method(), request.headers().toString(), requestBody.contentLength());
            return request;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 将文件上传到IDC
     */
    @Override
    public void uploadFileToIDC(File file, String fileName, String url, Map<String, String> header, final IdcUpProgressListener listener) {
        // A listener is required, and a null one fails with SDK_6_05_01_001 before any upload
        // starts.
        if (listener == null) {
            throw new SdkPlusException(SdkError.SDK_6_05_01_001);
        }
        // The adapter forwards progress, errors and the final remote path unchanged to the
        // caller's listener.
        FileUploadManager fileUploadManager = new FileUploadManager(file, fileName, url, header, new FileUploadManager.ProgressListener() {
            @Override
            public void onProgressChanged(long bytesWritten, long contentLength) {
                listener.transferred(bytesWritten, contentLength);
            }

            @Override
            public void error(int code, String errMsg) {
                listener.error(code, errMsg);
            }

            @Override
            public void finish(String remotePath) {
                listener.finish(remotePath);
            }
        });
        // The method returns at once, and all listener callbacks run on this new thread.
        new Thread(fileUploadManager).start();
    }

    @Override
    public void upload(File file, String url, String uploadToken, UploadResultCallBack callBack) {
        // The file is read on the calling thread; only the network exchange is enqueued.
        byte[] fileBytes = FileKit.readBytes(file);
        Call call = client.newCall(getRequest(fileBytes, url, uploadToken));
        this.call = call;
        // OkHttp runs these callbacks on its dispatcher thread, not the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "fileUploadRecord onFailure failed: " + e.getMessage());
                if (null != callBack) {
                    // Network failures report SDK_6_05_05_020's code with the exception message
                    // folded into its text.
                    callBack.result(BizError.SDK_6_05_05_020.getCode(), BizError.SDK_6_05_05_020.getMessage(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogKit.i(getClass(), "上传路径:{},\ntoken:{}\n,response返回：code={},msg={}", url, "***", response.code(), response.message());
                if (response.isSuccessful()) {
                    if (null != callBack) {
                        // 0 signals success to the callback; a non-2xx reply passes the HTTP
                        // status and message through instead.
                        callBack.result(0, "上传成功");
                    }
                } else if (null != callBack) {
                    callBack.result(response.code(), response.message());
                }
                LogKit.i(getClass(), "单个文件[{}]上传成功", file.getName());
            }
        });

    }

}
