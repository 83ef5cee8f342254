/*
 * Sends a JSON body by HTTP POST and turns the reply into an HttpResult, either on the caller's
 * thread through postJson or on a new thread through postAsync. postAsync builds and signs a
 * RequestParams, then starts an AsyncRequest thread that calls postJson and hands the code and
 * body to a ResponseCallback. postJson reads the body from the input stream on HTTP 200 and from
 * the error stream otherwise, both through readStream, and turns any exception into code -100.
 */
package com.smart.sdk;

import android.text.TextUtils;

import com.smart.log.SmartLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts JSON requests to the platform, synchronously or on a background thread.
 */
public class HttpRequest {

    /**
     * Code convention used by postJson: 0 for HTTP 200, the HTTP status for any other response,
     * and -100 when an exception was thrown.
     */
    public static class HttpResult {
        public int code = 0; // request return code
        public String body = ""; // request return body
    }

    /**
     * @param request request
     * @param timeout timeout
     * @return HttpResult
     */
    public static HttpResult postJson(RequestParams request, int timeout) {
        // A null request yields null instead of an HttpResult; postAsync always passes a request
        // it has just built.
        if (request == null) return null;

        HttpResult result = new HttpResult();
        HttpURLConnection conn = null;
        try {
            URL url = new URL(request.getUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // The same timeout, in milliseconds, bounds both connecting and each read.
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

            // The access key, time and signature headers are each added only when present; a time
            // of 0 counts as absent.
            final String key = request.getAccessKey();
            if (!TextUtils.isEmpty(key)) {
                conn.setRequestProperty("Platform-Access-Key", key);
            }
            final long time = request.getDateTime();
            if (time != 0) {
                conn.setRequestProperty("Platform-Request-DateTime", String.valueOf(time));
            }
            final String sign = request.getSignature();
            if (!TextUtils.isEmpty(sign)) {
                conn.setRequestProperty("Platform-Request-Signature", sign);
            }
            conn.setRequestProperty("accept", "application/json");

            conn.getRequestProperties();

            OutputStream writer;
            String body = request.getBody();
            // A null or whitespace-only body skips the output stream entirely, so nothing is
            // written before the response is requested.
            if (body != null && !"".equals(body.trim())) {
                // getBytes uses the platform default charset, which on Android is UTF-8 and so
                // matches the declared charset.
                byte[] data = body.getBytes();
                // Content-Length is the byte count, not the character count: a body of "é" is one
                // character but two bytes.
                conn.setRequestProperty("Content-Length", String.valueOf(data.length));

                writer = conn.getOutputStream();
                try {
                    writer.write(data);
                    writer.flush();
                } finally {
                    // Closing in finally releases the stream even when write fails; the exception
                    // still reaches the outer catch and becomes code -100.
                    writer.close();
                }
            }

            int responseCode = conn.getResponseCode();
            // A 200 maps to 0, so callers test for success with code == 0; a 404, for example,
            // comes back as code 404 with the error stream's text.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                result.code = 0;
                result.body = readStream(conn.getInputStream());
            } else {
                result.code = responseCode;
                result.body = readStream(conn.getErrorStream());
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.code = -100;
            result.body = e.toString();
            SmartLog.e("HttpKit", "request, failed:(" + result.code + "), " + result.body);
        }
        return result;
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so a multi-line reply
     * becomes one line; on a read error it returns what was read so far, and it closes the reader,
     * the stream reader and the stream in turn.
     */
    private static String readStream(InputStream inputStream) {
        InputStreamReader streamReader = new InputStreamReader(inputStream);
        BufferedReader reader;
        reader = new BufferedReader(streamReader);
        String line;
        StringBuilder backStr = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                backStr.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                streamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return backStr.toString();
    }

    /**
     * @param data data
     * @param key key
     * @param secretKey secretKey
     * @param accessKey accessKey
     * @param timeout timeout
     * @param callback  callback
     * @return AsyncRequest
     */
    public static AsyncRequest postAsync(String data, String key, String secretKey, String accessKey, int timeout, ResponseCallback callback) {
        // Without a callback nothing is sent and null is returned.
        if (callback == null) return null;
        RequestParams request = new RequestParams();
        request.setBody(data);
        request.setAccessKey(accessKey);
        request.sign(key, secretKey, accessKey);
        // The returned thread is already started; the callback runs on that thread, not on the
        // caller's.
        AsyncRequest async = new AsyncRequest(request, timeout, callback);
        async.start();
        return async;
    }

    /**
     * One thread per request; run performs the POST and then reports the result under the lock.
     */
    public static class AsyncRequest extends Thread {
        /**
         * The zero-length array serves only as a monitor for the cancelled check.
         */
        private final byte[] lock = new byte[0];
        private final RequestParams request;
        private final int timeout;
        private final ResponseCallback callback;
        private boolean cancelled = false;

        public AsyncRequest(RequestParams request, int timeout, ResponseCallback callback) {
            this.request = request;
            this.callback = callback;
            this.timeout = timeout;
        }

        @Override
        public void run() {
            HttpResult result = HttpRequest.postJson(this.request, this.timeout);
            synchronized (this.lock) {
                if (!this.cancelled) {
                    this.callback.onResult(result.code, result.body);
                }
            }
        }
    }

    /**
     * Receives the code and body of an HttpResult, following the same code convention as postJson.
     */
    public interface ResponseCallback {
        void onResult(int code, String body);
    }
}
