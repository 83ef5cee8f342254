package com.smart.oem.sdk.plus.ui.remote.rsp;

/**
 * 平台文件列表的应答
 */
public class PlatformFileListRsp extends BasicRsp {
}
