/*
 * Handles Android runtime permissions. requestPermissions asks only for the permissions not yet
 * granted, under PERMISSION_REQUEST_CODE. The host activity must forward its
 * onRequestPermissionsResult arguments to the method of the same name here, which reports through
 * PermissionListener. validatePermissions only checks grants without asking, and the remaining
 * helpers check another package's permission or the external storage state.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionKit {

    /**
     * onRequestPermissionsResult ignores results with any other code, so this value must not clash
     * with other request codes used by the same activity.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    public interface PermissionListener {
        void onPermissionGranted();
        void onPermissionDenied(List<String> deniedPermissions);
    }


    public static void requestPermissions(Activity activity, String[] permissions) {

        // 检查 Android 版本，确保在 Marshmallow 或更高版本上运行动态权限请求代码
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 不需要在较低版本上检查运行时权限
            return;
        }

        // 创建一个包含未授予权限的列表
        List<String> deniedPermissions = new ArrayList<>();

        // 检查是否已授予所需权限
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        // 如果尚未授予任何权限，请求它们
        if (!deniedPermissions.isEmpty()) {
            // toArray with a zero-length array returns a new String[] sized to the list.
            String[] requestPermissions = deniedPermissions.toArray(new String[0]);
            ActivityCompat.requestPermissions(activity, requestPermissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty array also returns true.
     */
    public static boolean validatePermissions(Activity activity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        // 检查是否已授予所需权限
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            List<String> deniedPermissions = new ArrayList<>();

            // 检查用户是否授予了请求的权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }

            if (deniedPermissions.isEmpty()) {
                // 所有权限均已授予，调用onPermissionGranted回调
                listener.onPermissionGranted();
            } else {
                // 有部分权限被拒绝，调用onPermissionDenied回调
                listener.onPermissionDenied(deniedPermissions);
            }
        }
    }

    /**
     * Asks the PackageManager about the installed package named pkgName, which need not be the
     * calling app.
     */
    public static boolean validPermission(PackageManager pm, String pkgName, String permission) {
        return PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, pkgName);
    }

    /**
     * Checks only the mount state: MEDIA_MOUNTED returns true, while a read-only mount
     * (MEDIA_MOUNTED_READ_ONLY) returns false.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Unlike the no-argument overload, this checks whether WRITE_EXTERNAL_STORAGE is granted, not
     * the mount state.
     */
    public static boolean isExternalStorageWritable(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
