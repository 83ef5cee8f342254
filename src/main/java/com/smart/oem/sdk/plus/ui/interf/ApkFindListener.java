/*
 * Callback that receives one AppInfo for each reported APK.
 */
package com.smart.oem.sdk.plus.ui.interf;

import com.smart.oem.sdk.plus.ui.bean.AppInfo;

public interface ApkFindListener {
    void onApkFound(AppInfo apkInfo);
}
