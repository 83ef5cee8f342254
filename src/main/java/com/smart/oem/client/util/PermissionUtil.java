/*
 * Reports whether this app holds a named permission, using Context.checkSelfPermission from
 * Android 6.0 (API 23) and PackageManager.checkPermission for the app's own package on older
 * versions.
 */
package com.smart.oem.client.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtil {
    public static boolean checkSelfPermission(Context context, String permissionName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.getPackageManager().checkPermission(permissionName, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
