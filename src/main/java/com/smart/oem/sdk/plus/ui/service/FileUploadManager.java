/*
 * Uploads one local file as a multipart/form-data POST over HttpURLConnection and reports progress
 * and outcome to a ProgressListener. run() forwards the fields set by the public constructor to
 * upload(), so an instance can be handed to a thread or executor. upload() first probes the URL to
 * follow a 307 redirect, then streams the file to the resolved address. It parses the JSON reply
 * into FileUploadRsp and ends by calling finish with the storage record id or error with a code
 * and message.
 */
package com.smart.oem.sdk.plus.ui.service;

import com.google.gson.Gson;
import com.smart.base.log.SmartLogHelper;
import com.smart.oem.sdk.plus.ui.exception.SdkError;
import com.smart.oem.sdk.plus.ui.utils.FileKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * @desc 文件上传
 */
public class FileUploadManager implements Runnable {
    private static final String TAG = "FileUploadManager";

    private File file;
    private String fileName;
    private String uploadUrl;
    private Map<String, String> headers;
    private ProgressListener progressListener;

    /** 分割线标识符 */
    public static String boundary = "*****";

    /** 回车换行 */
    public static String end = "\r\n";

    /**
     * The body opens its single part with two hyphens, the boundary and CRLF, and closes with two
     * hyphens, the boundary and two hyphens; the boundary must equal the one named in the
     * Content-Type header.
     */
    public static String twoHyphens = "--";

    private FileUploadManager() {}

    @SuppressWarnings("unused")
    public FileUploadManager(File file, String fileName, String uploadUrl, Map<String, String> headers,
                             ProgressListener progressListener) {
        this.file = file;
        this.uploadUrl = uploadUrl;
        this.headers = headers;
        this.progressListener = progressListener;
        this.fileName = fileName;
    }

    /**
     * Runs synchronously on the calling thread, so every listener callback arrives on that thread.
     */
    public void run() {
        upload(file, fileName, uploadUrl, headers, progressListener);
    }

    @SuppressWarnings("all")
    public void upload(File file, String fileName, String uploadUrl, Map<String, String> headers, ProgressListener progressListener) {
        DataOutputStream outputStream = null;
        FileInputStream fileInputStream = null;

        // A missing file is reported before any connection is opened.
        if (!file.exists()) {
            progressListener.error(SdkError.SDK_6_05_11_001.getCode(), SdkError.SDK_6_05_11_001.getMessage());
            return;
        }
        // The file's extension from FileKit is appended after a dot, so the name passed in should
        // not already carry one.
        fileName = fileName+"."+FileKit.getFileExtension(file);
        LogKit.d(TAG, "文件上传URL="+uploadUrl+"，文件名："+fileName);
        HttpURLConnection connection = null;
        HttpURLConnection _connection = null;
        try {
            String preConnUrl = uploadUrl;
            URL url = new URL(preConnUrl);
            // Probe request: getResponseCode below sends it with no body, only to learn whether
            // the server answers 307.
            _connection = (HttpURLConnection) url.openConnection();
            _connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            _connection.setUseCaches(false);
            _connection.setDoOutput(true);
            _connection.setRequestMethod("POST");
            _connection.setDoInput(true);
            _connection.setChunkedStreamingMode(0);
            _connection.setRequestProperty("Charset", "UTF-8");
            // headers must be non-null; each entry replaces any same-named property set above.
            for (String key : headers.keySet()) {
                _connection.setRequestProperty(key, headers.get(key));
            }

            int preResponseCode = _connection.getResponseCode();
            if (preResponseCode == 307) {
                // 获取重定向后的地址
                String location = _connection.getHeaderField("Location");
                if (null != location) {
                    // Location is resolved against the original URL, so a relative value such as
                    // /up keeps the original scheme and host.
                    preConnUrl = new URL(url, location).toString();
                }
                // For any other status the probe stays open until the finally block, and the
                // upload goes to the original URL.
                _connection.disconnect(); // 断开连接
            }
            // 创建HttpURLConnection对象
            url = new URL(preConnUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            // Chunked streaming sends the body without a Content-Length and without buffering the
            // whole file in memory.
            connection.setChunkedStreamingMode(0);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            for (String key : headers.keySet()) {
                LogKit.d(TAG, "HttpConn property key=%s, value=%s", key, headers.get(key));
                connection.setRequestProperty(key, headers.get(key));
            }

            outputStream = new DataOutputStream(connection.getOutputStream());
            outputStream.writeBytes(twoHyphens + boundary + end);
            // writeBytes emits only the low byte of each char, so the UTF-8 bytes are first
            // widened into ISO-8859-1 chars; é becomes the two chars C3 and A9 and is written as
            // those two bytes.
            outputStream.writeBytes("Content-Disposition: form-data; name=\"file\";filename=\"" + new String(fileName.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1) + "\"" + end);
            outputStream.writeBytes(end);

            // 数据流处理
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];  // 缓冲区
            int bytesRead;
            long totalBytes = 0;
            long fileLength = file.length();
            // Progress fires after each read of up to 8192 bytes; a 20000-byte file reports 8192,
            // 16384 and then 20000 against 20000.
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                totalBytes += bytesRead;
                progressListener.onProgressChanged(totalBytes, fileLength);  // 更新进度
            }

            // CRLF ends the file data, and the closing boundary ends the form.
            outputStream.writeBytes(end);
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + end);
            outputStream.flush();

            // 获取服务器的响应
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                // 读取响应内容
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // Only the first line of the reply is read, so the JSON must arrive on a single
                // line.
                String responseLine = reader.readLine();
                reader.close();
                FileUploadRsp fileUpRsp = new Gson().fromJson(responseLine, FileUploadRsp.class);
                // Code 0 with data means success. A non-zero code passes through the server's code
                // and msg, and an unparsable reply or code 0 without data gives the generic upload
                // error.
                if (null != fileUpRsp && fileUpRsp.getCode() == 0 && null != fileUpRsp.getData()) {
                    String fileStorageRecordId = fileUpRsp.getData().getFileStorageRecordId();
                    progressListener.finish(fileStorageRecordId);
                } else if (null != fileUpRsp && fileUpRsp.getCode() != 0) {
                    progressListener.error(fileUpRsp.getCode(), fileUpRsp.getMsg());
                } else {
                    progressListener.error(SdkError.SDK_6_05_11_002.getCode(), SdkError.SDK_6_05_11_002.getMessage());
                }
            } else if (responseCode == 404) {
                // 404 and 500 map to SDK error codes; any other non-200 status is passed on as the
                // status and its reason phrase.
                progressListener.error(SdkError.SDK_6_05_02_006.getCode(), SdkError.SDK_6_05_02_006.getMessage());
            } else if (responseCode == 500) {
                progressListener.error(SdkError.SDK_6_05_02_005.getCode(), SdkError.SDK_6_05_02_005.getMessage());
            } else {
                progressListener.error(responseCode, connection.getResponseMessage());
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL, an I/O failure or a Gson parse error, is
            // reported as the generic upload error and also sent to SmartLogHelper as an API
            // error.
            progressListener.error(SdkError.SDK_6_05_11_002.getCode(), SdkError.SDK_6_05_11_002.getMessage());
            SmartLogHelper.upErrInfo(SdkError.SDK_6_05_11_002.getCode(), SdkError.SDK_6_05_11_002.getMessage(), SmartLogHelper.CollectType.API_ERROR);
            e.printStackTrace();
        } finally {
            // Each close is guarded separately, so a failure closing the file still lets the
            // output stream close and both connections disconnect.
            try {
                if (null != fileInputStream) {
                    fileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (null != outputStream) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != _connection) {
                _connection.disconnect();
            }
            if (null != connection) {
                connection.disconnect(); // 断开连接
            }
        }
    }

    /**
     * Gson fills this by field name from the reply's data object; its record id is what finish
     * receives.
     */
    private static class FileUploadRspData implements Serializable {
        private String fileStorageRecordId;

        public String getFileStorageRecordId() {
            return fileStorageRecordId;
        }

        public void setFileStorageRecordId(String fileStorageRecordId) {
            this.fileStorageRecordId = fileStorageRecordId;
        }
    }

    /**
     * Reply shape: code 0 means success, and msg carries the server's text for other codes; times
     * is parsed but not read here.
     */
    public static class FileUploadRsp implements Serializable {
        private int code;
        private FileUploadRspData data;
        private String msg;
        private long times;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public FileUploadRspData getData() {
            return data;
        }

        public void setData(FileUploadRspData data) {
            this.data = data;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }
    }

    /**
     * onProgressChanged may fire many times before the upload reports finish or error.
     */
    public interface ProgressListener {
        void onProgressChanged(long totalBytes, long fileLength);
        void finish(String fileStorageRecordId);
        void error(int code, String msg);
    }
}
