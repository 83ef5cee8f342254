package com.smart.oem.sdk.plus.ui.remote.rsp;

/**
 * 文件上传广播的应答
 */
public class FileUploadBroadcastRsp extends BasicRsp {
}
