package com.smart.oem.sdk.plus.ui.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Sends a whole file as the request body and reports the bytes written to the listener after each
 * chunk. The last report also carries the MD5 of what was sent; earlier ones carry null.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int CHUNK = 64 * 1024;

    private final MediaType mediaType;
    private final File file;
    private final UpProgressListener listener;

    public ProgressRequestBody(String contentType, File file, UpProgressListener listener) {
        this.mediaType = MediaType.parse(contentType);
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        MessageDigest digest = md5();
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                sink.write(buffer, 0, len);
                digest.update(buffer, 0, len);
                written += len;
                if (listener != null && written < total) {
                    listener.transferred(written, total, null);
                }
            }
        }
        sink.flush();
        if (listener != null) {
            listener.transferred(written, total, hex(digest.digest()));
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
