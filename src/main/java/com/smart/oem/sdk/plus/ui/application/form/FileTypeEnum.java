package com.smart.oem.sdk.plus.ui.application.form;

/**
 * What uploadApp takes from each AppUploadInfo: an APK file path, or the package name of an
 * installed app.
 */
public enum FileTypeEnum {
    APK,
    APP
}
