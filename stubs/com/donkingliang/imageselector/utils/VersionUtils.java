// Stand-in for the image picker library's VersionUtils (library not served).
package com.donkingliang.imageselector.utils;

import android.os.Build;

/** Android version checks. */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** Android 10 (Q) or later, where other apps' files are reached through content uris. */
    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
