package com.smart.oem.basemodule.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Saves the bitmap as PNG "name.png" under Pictures/relativeDir of the shared gallery.
     * Returns its Uri, or null when it could not be written.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String name, String relativeDir) {
        return savePng(context, bitmap, name + ".png", Environment.DIRECTORY_PICTURES + "/" + relativeDir);
    }

    /**
     * Saves the bitmap as PNG under the shared Pictures folder with the given file name.
     */
    public static Uri saveBitmapToPublicDir(Context context, Bitmap bitmap, String fileName) {
        return savePng(context, bitmap, fileName, Environment.DIRECTORY_PICTURES);
    }

    private static Uri savePng(Context context, Bitmap bitmap, String fileName, String relativePath) {
        if (bitmap == null) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    resolver.delete(uri, null, null);
                    throw e;
                }
                return uri;
            }
            File dir = new File(Environment.getExternalStorageDirectory(), relativePath);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            LogUtils.e("FileUtil", "save bitmap: " + e.getMessage());
            return null;
        }
    }
}
