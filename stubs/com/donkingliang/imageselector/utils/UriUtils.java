// Stand-in for the image picker library's UriUtils (library not served).
package com.donkingliang.imageselector.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Path to uri conversion for pictures. */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The media store uri of the picture at path, or a file uri when the media store does not
     * list it (e.g. files the picker saved in the app's cache).
     */
    public static Uri getImageContentUri(Context context, String path) {
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (RuntimeException ignored) {
            // no media store access: fall back to the file itself
        }
        return Uri.fromFile(new File(path));
    }
}
