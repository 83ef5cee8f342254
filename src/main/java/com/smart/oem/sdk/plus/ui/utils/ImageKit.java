package com.smart.oem.sdk.plus.ui.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageKit {

    /**
     * Downloads the picture at url into Pictures/albumName of the shared storage, so it shows in
     * the gallery. Blocks, so callers run it on a worker thread. Returns false when the download or
     * the write fails.
     */
    public static boolean downloadImage(Context context, String url, String albumName) {
        if (context == null || StrKit.isBlank(url)) {
            return false;
        }
        String fileName = "IMG_" + System.currentTimeMillis() + ".png";
        String relativePath = Environment.DIRECTORY_PICTURES + (StrKit.isBlank(albumName) ? "" : "/" + albumName);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() / 100 != 2) {
                LogKit.e(ImageKit.class, "图片下载失败,code={},url={}", conn.getResponseCode(), url);
                return false;
            }
            try (InputStream in = conn.getInputStream()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        return false;
                    }
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        copy(in, out);
                    } catch (Exception e) {
                        resolver.delete(uri, null, null);
                        throw e;
                    }
                } else {
                    File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
                    if (!dir.exists() && !dir.mkdirs()) {
                        return false;
                    }
                    File file = new File(dir, fileName);
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }
            return true;
        } catch (Exception e) {
            LogKit.e(ImageKit.class, e, "图片保存异常,url={}", url);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
